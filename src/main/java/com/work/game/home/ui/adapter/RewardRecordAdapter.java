/*
 * Lists reward records with amount, user id and formatted time, and marks one source type as a
 * deduction.
 */
package com.work.game.home.ui.adapter;

import android.content.Context;

import cn.hutool.core.date.DateUtil;

import com.work.game.home.ui.model.RewardRecord;
import com.work.game.refresh.baseadapter.CommonAdapter;
import com.work.game.refresh.baseadapter.ViewHolder;
import com.galririo.jysdingh.R;

import java.util.Date;
import java.util.List;

public class RewardRecordAdapter extends CommonAdapter<RewardRecord> {


    public RewardRecordAdapter(Context context, List<RewardRecord> datas, int layoutId) {
        super(context, layoutId, datas);
    }

    @Override
    public void onBindItem(ViewHolder holder, RewardRecord n, int position) {
        // Only source type "4" gets a minus prefix, so money "50" shows as "-50"; a null source
        // type fails the equals check and shows the plain amount.
        holder.setText(R.id.tv_content, "4".equals(n.getRrSourceType())?"-"+n.getRrMoney():n.getRrMoney());
        holder.setText(R.id.tv_us_id, "用户ID："+n.getUsId());
        // The added "+" does not change the parsed milliseconds, since Long.parseLong accepts a
        // leading plus sign.
        holder.setText(R.id.tv_time,  DateUtil.format(new Date(Long.parseLong("+"+n.getCreateTime())),"yyyy-MM-dd HH:mm:ss"));
    }
}
