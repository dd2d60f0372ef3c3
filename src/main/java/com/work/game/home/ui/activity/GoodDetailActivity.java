/*
 * Shows one good's details and lets the user collect it, like it, and spend gold coins to reveal a
 * contact string they can copy. onCreate loads ads when the stored risk flag allows it and posts
 * the good id taken from the intent. The GP_SUCCESS reply fills the views and stores the Good in
 * good, which the later requests and replies read. Collect and like go through requestToggle, and
 * their replies flip the collected or liked flag and the count. An order goes through
 * showPayDialog and requestOrder, and its reply takes the price off the locally saved coin
 * balance.
 */
package com.work.game.home.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.anythink.nativead.api.ATNativeAdView;
import com.work.game.home.ui.enums.RedisEnum;
import com.work.game.home.ui.enums.RiskEnum;
import com.work.game.home.ui.model.Good;
import com.work.game.home.ui.model.vo.BaseVo;
import com.work.game.home.ui.model.vo.CollectVo;
import com.work.game.utils.GlideImageLoader;
import com.work.game.volley.BaseActivity;
import com.youth.banner.Banner;
import com.galririo.jysdingh.R;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerAdManager;
import app.nativead.NativeAdManager;
import richtext.RichTextHelper;

import util.StringUtil;

/**
 * 游戏详情
 */
public class GoodDetailActivity extends BaseActivity {

    public TextView      nameView;
    public Banner        banner;
    public TextView      descView;
    public TextView      collectCountView;
    public TextView      likeCountView;
    public ImageView    collectIcon;
    public ImageView    likeIcon;
    public TextView      contactView;
    public TextView      copyButton;

    /**
     * Assigned in the GP_SUCCESS branch, and the collect, like and contact click listeners are
     * attached in that same branch after the assignment.
     */
    public Good          good;
    /**
     * Starts false and is set from the server's user id list. Each collect reply that names the
     * action flips it. liked works the same way for likes.
     */
    public boolean       collected = false ;
    public boolean       liked = false ;
    public AlertDialog   payDialog;

    private static final int   GP_SUCCESS  = 1; // 获取商品信息成功
    private static final int   COLLECT_SUCCESS  = 2; // 收藏成功
    private static final int   LIKE_SUCCESS  = 3; // 点赞成功
    private static final int   ORDER_SUCCESS  = 4; // 获取联系方式成功

    /**
     * Ads load only when the setting under RedisEnum.TA_KU equals RiskEnum.RISK_NO. Both managers
     * get the same fl_banner view, and the banner manager uses the stored token as its scene id.
     */
    private void initAds() {
    	ATNativeAdView bannerContainer = findViewById(R.id.fl_banner);
		ATNativeAdView bannerAdContainer = findViewById(R.id.fl_banner);
		if(RiskEnum.RISK_NO.getValue().equals(getStringSetting(RedisEnum.TA_KU.getKey()))){
			NativeAdManager nativeAdManager = NativeAdManager.getInstance();
			nativeAdManager.setAdView(bannerContainer);
			nativeAdManager.setPlacementId(getStringSetting(RedisEnum.AD_INFORMATION_FLOW.getKey()));
			nativeAdManager.loadAd();
			BannerAdManager bannerAdManager = BannerAdManager.getInstance();
			bannerAdManager.setSceneId(getStringSetting("deviceId"));
			bannerAdManager.loadBanner(this, getStringSetting(RedisEnum.BANNER.getKey()),bannerAdContainer);
		}
	}

    private void loadGoodDetail() {
        // 加载商品详情
        String id = (String) getIntent().getExtras().get("id");
        BaseVo vo = new BaseVo();
        vo.setId(id);
        httpClient.request(this, Good.class, GP_SUCCESS, Request.Method.POST,
        		"https://api.service.example/pro/good", jsonSerializer.toParams(vo), true);
    }

    @Override
    public void onResult(int method, Object obj) {
        super.onResult(method, obj);
        switch (method) {
            case GP_SUCCESS:
                if(!(obj instanceof Good)){return;}
                
                good = (Good) obj;
                String wx = good.getPgWx();
                String pgMoney = good.getPgMoney();
                // The paid contact prompt appears only when the good has a contact value, and its
                // text includes the price. For example, a price of "20" gives "20金币获取联系方式".
                if(StringUtil.isNotEmpty(wx)){
                	contactView.setText(pgMoney+"金币获取联系方式");
                	contactView.setVisibility(View.VISIBLE);
                	contactView.setOnClickListener(this);
                } else {
                	contactView.setVisibility(View.GONE);
                }
                List<String> images = new ArrayList<String>();
                images.add(good.getPgUrl());
                banner.setImageLoader( new GlideImageLoader());
                banner.t(images);
                banner.v();
                
                nameView.setText(good.getPgTitle());
                RichTextHelper.from(good.getPgContent()).into(descView);

                collectCountView.setText(good.getPgCount());
                likeCountView.setText(good.getPgCountLike());
                
                // Each id list is searched for the stored user id. A match turns the icon on and
                // sets the flag that the next toggle reply reads.
                String userIds = good.getUserIds();
                String id = getStringSetting("id");
                if (StringUtil.isNotEmpty(id) && userIds.contains(id)) {
                	collectIcon.setImageResource(R.mipmap.collected_on);
                    collected = true;
                }
                userIds = good.getUserIdLikes();
                if (StringUtil.isNotEmpty(userIds) && userIds.contains(id)) {
                	likeIcon.setImageResource(R.mipmap.liked_on);
                    liked = true;
                }
                // A user who has already ordered sees the contact in plain text and a copy button,
                // and the pay prompt click is removed.
                userIds = good.getUserIdOrders();
                if (StringUtil.isNotEmpty(userIds) && userIds.contains(id)) {
                	contactView.setText(good.getPgWx());
                	copyButton.setVisibility(View.VISIBLE);
                	copyButton.setText("复制");
                	copyButton.setOnClickListener(this);
                	contactView.setOnClickListener(null);
                }
                
                collectIcon.setOnClickListener(this);
                likeIcon.setOnClickListener(this);
                break;
            case COLLECT_SUCCESS:
            	if(!(obj instanceof String)){return;}
            	String mgs = (String) obj;
            	// The count changes only when the reply text contains the action word, and any
            	// other message is only shown. For example, with collected true and a count of
            	// "5", the icon turns off, both the view and good show "4", and collected becomes
            	// false.
            	if (mgs.contains("收藏")){
            		if(collected){
            			collectIcon.setImageResource(R.mipmap.collected_off);
                		collectCountView.setText(Integer.parseInt(good.getPgCount()) - 1 + "");
                		good.setPgCount(Integer.parseInt(good.getPgCount()) - 1 + "");
            		} else{
            			collectIcon.setImageResource(R.mipmap.collected_on);
                		collectCountView.setText(Integer.parseInt(good.getPgCount()) + 1 + "");
                		good.setPgCount(Integer.parseInt(good.getPgCount()) + 1 + "");
                	}
                	collected = !collected; 
                }
            	showToast(mgs);
                break;
            case LIKE_SUCCESS:
            	if(!(obj instanceof String)){return;}
            	String msg = (String) obj;
            	// Likes follow the same rule. For example, liked false with a count of "0" becomes
            	// "1", and liked becomes true.
            	if (msg.contains("点赞")){
            		if(liked){
            			likeIcon.setImageResource(R.mipmap.liked_off);
                		likeCountView.setText(Integer.parseInt(good.getPgCountLike()) - 1 + "");
                		good.setPgCountLike(Integer.parseInt(good.getPgCountLike()) - 1 + "");
            		} else{
            			likeIcon.setImageResource(R.mipmap.liked_on);
                		likeCountView.setText(Integer.parseInt(good.getPgCountLike()) + 1 + "");
                		good.setPgCountLike(Integer.parseInt(good.getPgCountLike()) + 1 + "");
                	}
            		liked = !liked; 
                }
                showToast(msg);
                break;
            case ORDER_SUCCESS:
            	dismissLoading();
            	if(!(obj instanceof String)){return;}
            	showToast((String) obj);
            	contactView.setText(good.getPgWx());
            	contactView.setOnClickListener(null);
            	copyButton.setVisibility(View.VISIBLE);
            	copyButton.setText("复制");
            	copyButton.setOnClickListener(this);
            	// The saved balance is reduced locally by the price. For example, a balance of
            	// "100" and a price of "20" save "80". Both values must parse as integers.
            	saveString("moneyGoldCoin", Integer.parseInt(getStringSetting("moneyGoldCoin")) - Integer.parseInt(good.getPgMoney())+"");
            	break;
            default:
                break;
        }
    }

    /**
     * 控件初始化
     */
    @Override
    public void initView() {
        super.initView();
        nameView = (TextView) findViewById(R.id.name);
        banner = (Banner) findViewById(R.id.pic);
        descView = (TextView) findViewById(R.id.tv_describe);
        collectCountView = (TextView) findViewById(R.id.tv_count);
        likeCountView = (TextView) findViewById(R.id.tv_click);
        collectIcon = (ImageView) findViewById(R.id.save);
        likeIcon = (ImageView) findViewById(R.id.iv_click);
        // The contact view uses an id from another R class, and onClick compares against that same
        // id.
        contactView = (TextView) findViewById(com.meishu.sdk.R.id.tv_title);
        copyButton = (TextView) findViewById(R.id.tv_actionbar_right);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_actionbar_right) {
            // Copies whatever the contact view shows, which is the contact itself only after an
            // order.
            copyToClipboard( this,contactView.getText().toString());
        } else if (id == com.meishu.sdk.R.id.tv_title) {
            showPayDialog();
        } else if (id == R.id.save) {
            requestToggle(COLLECT_SUCCESS, "https://api.service.example/pro_user/collect");
        } else if (id == R.id.iv_click) {
            requestToggle(LIKE_SUCCESS, "https://api.service.example/pro_user/like");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_good_detail);
        super.onCreate(savedInstanceState);
        titleView.setText("详细");
        initAds();
        loadGoodDetail();
    }

    public final void requestOrder() {
    	// The loading state stays on until the ORDER_SUCCESS branch dismisses it.
    	showLoading();
        // 兑换联系方式
    	CollectVo vo = new CollectVo();
        vo.setPgId(good.getId());
        vo.setToken(getStringSetting("deviceId"));
        httpClient.request(this, null, ORDER_SUCCESS, Request.Method.POST, "https://api.service.example/pro_user/order", jsonSerializer.toParams(vo), true);
	}

    /**
     * 收藏 / 点赞：the reply's message toggles the icon in onResult
     */
    public final void requestToggle(int tag, String url) {
        CollectVo vo = new CollectVo();
        vo.setPgId(good.getId());
        vo.setToken(getStringSetting("deviceId"));
        // The tag is used as the request code, so COLLECT_SUCCESS or LIKE_SUCCESS chooses the
        // branch in onResult.
        httpClient.request(this, null, tag, Request.Method.POST, url, jsonSerializer.toParams(vo), true);
    }

    public final void showPayDialog() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_good_dateil, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText("是否消费"+good.getPgMoney()+"金币获取网盘地址");
        builder.setView(view);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes before the order request is sent, and the coin deduction
                // happens only when the reply arrives.
                payDialog.dismiss();
                requestOrder();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        payDialog = builder.create();
        Window window = payDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Back and outside taps are ignored, so only the two buttons close the dialog.
        payDialog.setCancelable(false);
        payDialog.show();
	}
}
