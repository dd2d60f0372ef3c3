/*
 * Shows the user's membership level and progress toward the next level. The profile fields and
 * level badge come from stored settings, and the rank figures come from a POST whose raw JSON
 * string reply reaches `onResult`. That reply supplies each level's percentage plus the
 * people-count and money thresholds. These set the maximums and current values of two progress
 * bars styled by `styleProgressBar`. Stored levels "1", "2" and "3" choose which thresholds apply,
 * and any other value leaves the bars and level label untouched.
 */
package com.work.game.home.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.work.game.home.ui.model.vo.BaseVo;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RankActivity extends BaseActivity {
    public TextView contentText;
    public TextView nicknameText;
    public TextView codeText;
    public TextView levelText;
    public ImageView levelIcon;
    public TextView level3Text;
    public TextView level1Text;
    public TextView level2Text;
    public TextView numberText;
    public TextView moneyText;
    public ProgressBar numberProgress;
    public ProgressBar moneyProgress;

    public RankActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rank);
        // The layout is set before `super.onCreate`. The fields used below are the views that
        // `initView` looks up from this layout.
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.titleView.setText("我的权益");
        this.nicknameText.setText(this.getStringSetting("nickname"));
        this.codeText.setText("用户ID：" + this.getStringSetting("id"));
        // The parent ID is shown from the stored usParentId setting without any check.
        this.contentText.setText("师傅ID：" + this.getStringSetting("usParentId"));
        String level = this.getStringSetting("lv");
        // Only "1", "2" and "3" change the label and icon. Level 3 is shown as already at the top
        // tier, and other values keep the layout defaults.
        switch(level) {
            case "1":
                this.levelText.setText("Lv2升级条件");
                this.levelIcon.setBackgroundResource(R.mipmap.icon_vip1);
                break;
            case "2":
                this.levelText.setText("Lv3升级条件");
                this.levelIcon.setBackgroundResource(R.mipmap.icon_vip2);
                break;
            case "3":
                this.levelText.setText("已享受最高权益");
                this.levelIcon.setBackgroundResource(R.mipmap.icon_vip3);
        }

        this.styleProgressBar(this.moneyProgress);
        this.styleProgressBar(this.numberProgress);
        this.initData();
    }

    /**
     * Builds a rounded grey track with a rounded coloured fill on top. The fill's visible width
     * follows the bar's progress.
     */
    public final void styleProgressBar(ProgressBar progressBar) {
        GradientDrawable mBGDrawable = new GradientDrawable();
        mBGDrawable.setCornerRadius(15.0F);
        mBGDrawable.setColor(this.getResources().getColor(R.color.white_hui));
        GradientDrawable mPGDrawable = new GradientDrawable();
        mPGDrawable.setCornerRadius(15.0F);
        mPGDrawable.setColor(this.getResources().getColor(R.color.home_my));
        // The clip reveals the fill from the left edge in proportion to the progress level the bar
        // sets.
        ClipDrawable clipDrawable = new ClipDrawable(mPGDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        Drawable[] drawables = new Drawable[]{mBGDrawable, clipDrawable};
        LayerDrawable mLayerDrawable = new LayerDrawable(drawables);
        // The layer IDs must be `background` and `progress`, because `ProgressBar` locates the
        // layer to clip by the progress ID.
        mLayerDrawable.setId(0, android.R.id.background);
        mLayerDrawable.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(mLayerDrawable);
    }

    public void initView() {
        super.initView();
        this.contentText = (TextView)this.findViewById(R.id.tv_content);
        this.nicknameText = (TextView)this.findViewById(R.id.tv_nickname);
        this.codeText = (TextView)this.findViewById(R.id.tv_code);
        this.levelText = (TextView)this.findViewById(R.id.tv_lv);
        this.level3Text = (TextView)this.findViewById(R.id.tv_lv3);
        this.level1Text = (TextView)this.findViewById(R.id.tv_lv1);
        this.level2Text = (TextView)this.findViewById(R.id.tv_lv2);
        this.numberText = (TextView)this.findViewById(R.id.tv_number);
        this.moneyText = (TextView)this.findViewById(R.id.tv_money);
        this.numberProgress = (ProgressBar)this.findViewById(R.id.pb_number);
        this.moneyProgress = (ProgressBar)this.findViewById(R.id.pb_money);
        this.levelIcon = (ImageView)this.findViewById(R.id.iv_lv);
    }

    private void initData() {
        BaseVo vo = new BaseVo();
        vo.setToken(this.getStringSetting("deviceId"));
        this.showLoading();
        // No response class is given, and `onResult` treats the reply as a raw JSON string.
        this.httpClient.request(this, null, 1, Request.Method.POST, "https://api.example/user/rank", this.jsonSerializer.toParams(vo), true);
    }

    @SuppressLint("SetTextI18n")
    public void onResult(int what, Object message) {
        if (what == 1) {
            this.dismissLoading();

            try {
                // Only request code 1 is handled, and the loading indicator is hidden before
                // parsing starts.
                JSONObject object = new JSONObject((String)message);
                // The lv2 and lv3 values are comma-separated lists. Index 0 is the level
                // percentage, index 1 is the people threshold and index 2 is the money threshold.
                // For example, "8,10,500" shows "8%" and sets the maximums to 10 and 500.
                String[] lv2 = object.getString("lv2").split(",");
                String[] lv3 = object.getString("lv3").split(",");
                String level = this.getStringSetting("lv");
                byte i = -1;
                // A string switch written as hash codes plus `equals` checks. It maps "1", "2" and
                // "3" to 0, 1 and 2, and leaves -1 for anything else.
                switch(level.hashCode()) {
                    case 49:
                        if (level.equals("1")) {
                            i = 0;
                        }
                        break;
                    case 50:
                        if (level.equals("2")) {
                            i = 1;
                        }
                        break;
                    case 51:
                        if (level.equals("3")) {
                            i = 2;
                        }
                }

                // Level 1 measures progress against the lv2 thresholds, while levels 2 and 3 both
                // use lv3.
                switch(i) {
                    case 0:
                        this.numberProgress.setMax(Integer.parseInt(lv2[1]));
                        this.numberProgress.setProgress(Integer.parseInt(object.getString("numberPeople")));
                        this.moneyProgress.setMax(Integer.parseInt(lv2[2]));
                        Double amountMoney = Double.parseDouble(object.getString("amountMoney"));
                        // The money bar takes the truncated integer part, so an amount of "123.9"
                        // sets progress to 123. The text still shows "123.9".
                        this.moneyProgress.setProgress(amountMoney.intValue());
                        this.numberText.setText(object.getString("numberPeople") + "/" + lv2[1]);
                        this.moneyText.setText(object.getString("amountMoney") + "/" + lv2[2]);
                        break;
                    case 1:
                    case 2:
                        this.numberProgress.setMax(Integer.parseInt(lv3[1]));
                        this.numberProgress.setProgress(Integer.parseInt(object.getString("numberPeople")));
                        this.moneyProgress.setMax(Integer.parseInt(lv3[2]));
                        Double lv3AmountMoney = Double.parseDouble(object.getString("amountMoney"));
                        this.moneyProgress.setProgress(lv3AmountMoney.intValue());
                        this.numberText.setText(object.getString("numberPeople") + "/" + lv3[1]);
                        this.moneyText.setText(object.getString("amountMoney") + "/" + lv3[2]);
                }

                // All three percentage labels are set whatever the stored level, including when
                // the progress bars were skipped.
                this.level1Text.setText(object.getString("lv1") + "%");
                this.level2Text.setText(lv2[0] + "%");
                this.level3Text.setText(lv3[0] + "%");
            } catch (JSONException e) {
                e.printStackTrace();
                this.showToast(e.getMessage());
            }
        }

    }
}
