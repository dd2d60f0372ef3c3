package ad.revenue;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.work.game.home.ui.model.vo.AdRecordSecondaryVo;

import device.DeviceInfo;
import network.ResponseCallback;
import service.AppManager;
import service.HttpClientHolder;

/**
 * The ad SDK's revenue listener for one ad: each paid impression is posted to the backend as an
 * AdRecordSecondaryVo, with the user's stored deviceId as token.
 */
public class AdRevenueReporter implements ATAdRevenueListener, ResponseCallback {
    private static final String TAG = "AdRevenueReporter";
    private static final String RECORD_URL = "https://api.example/ad/record";

    private final Context context;
    private final String placementOrScene;
    private final String positionKey;
    private final String type;

    /**
     * @param placementOrScene the placement or scene the caller shows the ad for (arsMediationRit)
     * @param positionKey      the TaKuAdPositionEnum key of the ad's kind (arsPosition)
     * @param type             the caller's tag for where the ad came from (arsPlatform)
     */
    public AdRevenueReporter(Context context, String placementOrScene, String positionKey, String type) {
        this.context = context;
        this.placementOrScene = placementOrScene;
        this.positionKey = positionKey;
        this.type = type;
    }

    @Override
    public void onAdRevenuePaid(ATAdInfo adInfo) {
        AdRecordSecondaryVo vo = new AdRecordSecondaryVo();
        vo.setToken(context.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("deviceId", ""));
        vo.setArsChannel(DeviceInfo.getInstance().getChannel(context));
        vo.setArsMediationRit(placementOrScene);
        vo.setArsPosition(positionKey);
        vo.setArsPlatform(type);
        vo.setArsPositionCode(adInfo.getNetworkPlacementId());
        vo.setArsShowId(adInfo.getShowId());
        vo.setArsRealityMoney(String.valueOf(adInfo.getPublisherRevenue()));
        HttpClientHolder.getInstance().request(this, null, 1, Request.Method.POST, RECORD_URL, AppManager.getInstance().toJson(vo), false);
    }

    @Override
    public void onResult(int tag, Object obj) {
    }

    @Override
    public void onSuccess(Object result) {
        Log.w(TAG, "not recorded, login expired: " + result);
    }

    @Override
    public void onFailure(int tag, Object obj) {
        Log.w(TAG, "not recorded: " + obj);
    }

    @Override
    public void onError(int tag, Object obj) {
        Log.w(TAG, "not recorded: " + obj);
    }

    @Override
    public void onVolleyError(int tag, VolleyError error) {
        Log.w(TAG, "not recorded", error);
    }
}
