/*
 * Fills ranking rows with index, id and money, and alternates the row background by position.
 */
package com.work.game.home.ui.adapter;

import android.content.Context;

import com.work.game.home.ui.model.statistics.RankingList;
import com.work.game.refresh.baseadapter.CommonAdapter;
import com.work.game.refresh.baseadapter.ViewHolder;
import com.galririo.jysdingh.R;

import java.util.List;

public class TheChartsAdapter extends CommonAdapter<RankingList> {


    public TheChartsAdapter(Context context, List<RankingList> datas, int layoutId) {
        super(context, layoutId, datas);
    }

    @Override
    public void onBindItem(ViewHolder holder, RankingList n, int position) {

        // Odd positions get transparent_home and even ones white_hui, so position 0 is white_hui
        // and 1 is transparent_home; both branches set a color, so a recycled row never keeps the
        // other stripe.
        if(position%2!=0) {
            holder.setBackgroundColor(R.id.ll_invite_record, context.getResources().getColor(R.color.transparent_home));
        }else {
            holder.setBackgroundColor(R.id.ll_invite_record, context.getResources().getColor(R.color.white_hui));
        }
        holder.setText(R.id.tv_id, n.getIndex());
        // The user-name view shows the id and the time view below shows the money, whatever the
        // view ids suggest.
        holder.setText(R.id.tv_user_name, n.getId());
        holder.setText(R.id.tv_time,  n.getMoney());
    }
}
