/*
 * Binds each app entry of a list to a row showing logo, name, platform text and a formatted
 * listing time, plus one action button whose label depends on the install flag. Both labels send
 * the click to the same AppInfoClickListener with the bound item, so the listener, not the
 * adapter, decides between launching and downloading.
 */
package com.work.game.home.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.hutool.core.date.DateUtil;

import com.work.game.home.ui.enums.RiskEnum;
import com.work.game.home.ui.model.AppInfoVo;
import com.work.game.refresh.baseadapter.CommonAdapter;
import com.work.game.refresh.baseadapter.ViewHolder;
import com.galririo.jysdingh.R;

import listener.AppInfoClickListener;

import java.util.Date;
import java.util.List;

public class AppInfoAdapter extends CommonAdapter<AppInfoVo> {


    /**
     * Read when a button is clicked, not when the row is bound, so replacing it also affects rows
     * already on screen.
     */
    public AppInfoClickListener listener;

    public AppInfoAdapter(Context context, int layoutId, List<AppInfoVo> datas, AppInfoClickListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    public void onBindItem(ViewHolder holder, AppInfoVo n, int position) {
        holder.setImageUrl(R.id.iv_logo,n.getAiLogo());
        holder.setText(R.id.tv_name,n.getAiName());
        holder.setText(R.id.tv_count_sum,n.getAiPingtai());
        // createTime holds epoch milliseconds as a string; Long.parseLong throws
        // NumberFormatException on a null or non-numeric value, which aborts the bind.
        holder.setText(R.id.tv_time,"上架时间："+ DateUtil.format(new Date(Long.parseLong(n.getCreateTime())),"yyyy-MM-dd HH:mm:ss"));
        // Comparing from the enum side sends a null install flag to the else branch, so an unknown
        // status shows the download label.
        if(RiskEnum.RISK_YES.getValue().equals(n.getIsInstall())){
            holder.setText(R.id.tv_open,"启动");
            holder.setOnClickListener(R.id.tv_open, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAppClick(n);
                }
            });
        }else {
            holder.setText(R.id.tv_open,"下载");
            holder.setOnClickListener(R.id.tv_open, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAppClick(n);
                }
            });
        }
    }
}
