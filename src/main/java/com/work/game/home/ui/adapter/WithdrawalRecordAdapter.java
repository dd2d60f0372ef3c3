/*
 * Renders withdrawal requests with a status title, order id, amount in yuan and creation time. The
 * status string is parsed once and compared with three ToExamineEnum values, each of which sets
 * its own title text and one matching color for both title and amount.
 */
package com.work.game.home.ui.adapter;

import android.content.Context;

import cn.hutool.core.date.DateUtil;

import com.meishu.sdk.R;
import com.work.game.home.ui.enums.ToExamineEnum;
import com.work.game.home.ui.model.WithdrawalRecord;
import com.work.game.refresh.baseadapter.CommonAdapter;
import com.work.game.refresh.baseadapter.ViewHolder;

import java.util.Date;
import java.util.List;

public class WithdrawalRecordAdapter extends CommonAdapter<WithdrawalRecord> {


    public WithdrawalRecordAdapter(Context context, List<WithdrawalRecord> datas, int layoutId) {
        super(context, layoutId, datas);
    }

    @Override
    public void onBindItem(ViewHolder holder, WithdrawalRecord n, int position) {


        // parseInt throws NumberFormatException on a null or non-numeric status; the boxed Integer
        // is then compared with equals against each enum value.
        Integer status = Integer.parseInt(n.getWrStatus());
        if(ToExamineEnum.TO_EXAMINE_GOLD_COINS.getValue().equals(status)){
            // Unqualified R here is com.meishu.sdk.R from the import, while the other ids and
            // colors name com.galririo.jysdingh.R in full.
            holder.setText(R.id.tv_title,"审核中");
            holder.setTextColor(R.id.tv_title,context.getResources().getColor(com.galririo.jysdingh.R.color.home));
            holder.setTextColor(com.galririo.jysdingh.R.id.tv_content,context.getResources().getColor(com.galririo.jysdingh.R.color.home));
        }
        if(ToExamineEnum.TO_EXAMINE_RED_ENVELOPE.getValue().equals(status)){
            holder.setText(R.id.tv_title,"通过");
            // The approved color is taken from the com.kwad.sdk.R class, unlike the colors in the
            // other two branches.
            holder.setTextColor(R.id.tv_title,context.getResources().getColor(com.kwad.sdk.R.color.teal_700));
            holder.setTextColor(com.galririo.jysdingh.R.id.tv_content,context.getResources().getColor(com.kwad.sdk.R.color.teal_700));
        }

        if(ToExamineEnum.TO_EXAMINE_FAIL.getValue().equals(status)){
            // The rejection title appends the record's mark text after the contact-support note.
            holder.setText(R.id.tv_title,"拒绝（请联系客服）"+n.getWrMark());
            holder.setTextColor(R.id.tv_title,context.getResources().getColor(com.galririo.jysdingh.R.color.orange));
            holder.setTextColor(com.galririo.jysdingh.R.id.tv_content,context.getResources().getColor(com.galririo.jysdingh.R.color.orange));
        }

        holder.setText(com.galririo.jysdingh.R.id.tv_order_id, n.getWrOrderId());
        // The stored amount is divided by 10000, so "15000" shows as "1.5元" and "10000" as "1.0元",
        // because concatenating a double always keeps a decimal part.
        holder.setText(com.galririo.jysdingh.R.id.tv_content, Double.parseDouble(n.getWrMoney())/10000d+"元");
        holder.setText(com.galririo.jysdingh.R.id.tv_time,  DateUtil.format(new Date(Long.parseLong(n.getCreateTime())),"yyyy-MM-dd HH:mm:ss"));
    }
}
