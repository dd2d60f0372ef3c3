/*
 * Shows each invite record as a member id label and a formatted creation time.
 */
package com.work.game.home.ui.adapter;

import android.content.Context;

import cn.hutool.core.date.DateUtil;

import com.work.game.home.ui.model.InviteRecord;
import com.work.game.refresh.baseadapter.CommonAdapter;
import com.work.game.refresh.baseadapter.ViewHolder;
import com.galririo.jysdingh.R;

import java.util.Date;
import java.util.List;

public class InviteRecordAdapter extends CommonAdapter<InviteRecord> {


    public InviteRecordAdapter(Context context, List<InviteRecord> datas, int layoutId) {
        super(context, layoutId, datas);
    }

    @Override
    public void onBindItem(ViewHolder holder, InviteRecord n, int position) {
        holder.setText(R.id.tv_id, "会员ID："+n.getId());
        // Long.parseLong accepts a leading plus sign, so "1000" becomes "+1000" and still parses
        // to 1000 ms; a null createTime becomes "+null" and throws NumberFormatException.
        holder.setText(R.id.tv_time,  DateUtil.format(new Date(Long.parseLong("+"+n.getCreateTime())),"yyyy-MM-dd HH:mm:ss"));
    }
}
