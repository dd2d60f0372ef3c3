/*
 * Shows the user's collected goods in a grid. onCreate sets the title and calls loadGoods, which
 * posts the stored "deviceId" token. onResult builds a new GoodsAdapter from the returned list and
 * sets it on the grid.
 */
package com.work.game.home.ui.activity;

import android.os.Bundle;

import com.android.volley.Request;
import com.work.game.home.ui.model.Good;
import com.work.game.home.ui.model.vo.BaseVo;
import com.work.game.view.GoodsGridView;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import ui.adapter.GoodsAdapter;

import java.util.List;

/**
 * 收藏界面
 */
public class CollectActivity extends BaseActivity {

    public GoodsGridView goodsGrid;
    public GoodsAdapter adapter;

    private static final int GO_SUCCESS = 1; // 获取收藏商品成功

    @Override
    public void onResult(int method, Object obj) {
        switch (method) {
            case GO_SUCCESS:
                // A reply that is not a List is ignored, and the grid keeps whatever it showed
                // before.
                if(!(obj instanceof List<?>)){return;}
            	
                // Each reply gets a new adapter, so a reload replaces the whole grid content.
                adapter = new GoodsAdapter(this,(List) obj );
                goodsGrid.setAdapter(adapter);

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
        goodsGrid = (GoodsGridView) findViewById(R.id.goods);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect);
        super.onCreate(savedInstanceState);
        titleView.setText("收藏");
        loadGoods();
    }

    public final void loadGoods() {
        // 加载商品
        BaseVo vo = new BaseVo();
        vo.setToken(getStringSetting("deviceId"));
        // Unlike the other screens' requests, this one passes false as the last argument and calls
        // no showLoading.
        httpClient.request(this, Good.class, GO_SUCCESS, Request.Method.POST,
        		"https://api.service.example/pro_user/goods", jsonSerializer.toParams(vo), false);
    }
}
