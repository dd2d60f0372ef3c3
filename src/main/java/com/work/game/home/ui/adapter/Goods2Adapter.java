/*
 * Binds goods rows of image and title, opens a detail screen on row tap, and at a fixed set of
 * list positions also shows a native ad slot. Every ad row uses the one NativeAdManager instance,
 * which is given the row's view and the adPlacement field on each bind before it loads.
 */
package com.work.game.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.nativead.NativeAdManager;

import com.anythink.nativead.api.ATNativeAdView;
import com.work.game.home.ui.activity.GoodDetailActivity;
import com.work.game.home.ui.model.Good;
import com.work.game.refresh.baseadapter.CommonAdapter;
import com.work.game.refresh.baseadapter.ViewHolder;
import com.galririo.jysdingh.R;

import java.util.List;

public class Goods2Adapter extends CommonAdapter<Good> {

    protected Goods2Adapter() {
        // Passes null context and data, so an instance made this way has nothing to bind or launch
        // with.
        super(null, 0, null);
    }

    public Goods2Adapter(Context context, int layoutId, List<Good> datas) {
        super(context, layoutId, datas);
    }


    /**
     * Must be set before ad rows bind; each ad load reads it again.
     */
    public String adPlacement;

    @Override
    public void onBindItem(ViewHolder holder, Good p, int position) {
        // ad slots sit at the positions listed here; other rows hide the slot a recycled row brings
        if((",3,13,33,43,83,93,").indexOf("," + position + ",")>=0){
            // The commas around both the list and the position stop partial matches: position 3
            // looks for ",3," and matches, while position 1 looks for ",1," and finds nothing
            // inside ",13,".
            holder.setVisible(R.id.ll_ad,true);
            ATNativeAdView mAtNativeAdView = holder.findView(R.id.fl_content);
            NativeAdManager nativeAdManager = NativeAdManager.getInstance();
            // The manager is a shared singleton, so view and placement are both set anew on each
            // bind before loadAd.
            nativeAdManager.setAdView(mAtNativeAdView);
            nativeAdManager.setPlacementId(adPlacement);
            nativeAdManager.loadAd();
        } else {
            holder.setVisible(R.id.ll_ad,false);
        }

        holder.setImageUrl(R.id.pic, p.getPgUrl());
        holder.setText(R.id.name, p.getPgTitle());
        // The goods id is stored as the root view's tag, and the click handler reads it back from
        // the clicked view to pass as the "id" string extra.
        holder.getRootView().setTag(p.getId());
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goodDetailActivity=new Intent(context,GoodDetailActivity.class);
                goodDetailActivity.putExtra("id",v.getTag().toString());
                context.startActivity(goodDetailActivity);
            }
        });
    }

    

}
