/*
 * Shows watch-video tasks with progress, reward and one action button that has three states.
 * Unfinished tasks open the task's share URL through an ACTION_VIEW intent. Finished tasks with a
 * positive state show as done and take no clicks. Other finished tasks let the user claim the
 * reward, which sends "id,money" to the TaskClickListener.
 */
package com.work.game.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.work.game.home.ui.model.AdXcxGoods;
import com.work.game.refresh.baseadapter.CommonAdapter;
import com.work.game.refresh.baseadapter.ViewHolder;
import com.galririo.jysdingh.R;

import listener.TaskClickListener;

import java.util.List;

import util.Checks;

public class XcxTaskAdapter extends CommonAdapter<AdXcxGoods> {

    public XcxTaskAdapter(Context context, List<AdXcxGoods> datas, int layoutId) {
        super(context, layoutId, datas);
    }

    public TaskClickListener listener;

    @Override
    public void onBindItem(ViewHolder holder, AdXcxGoods p, int position) {
        holder.setText(R.id.tv_name,p.getAxgName());
        String axgCount = p.getAxgCount();//任务个数
        String count = p.getCount();//任务进度个数
        // All three counters are parsed with Integer.parseInt, so a null or non-numeric value
        // throws NumberFormatException and the row is not bound.
        int axgCountNumber = Integer.parseInt(axgCount);
        int countNumber = Integer.parseInt(count);
        int stateNumber = Integer.parseInt(p.getState());

        // The shown progress is capped at the target: a target of 5 with 7 views shows "(5/5)",
        // and with 3 views shows "(3/5)".
        holder.setText(R.id.tv_count_sum,"观看"+axgCount+"个视频（"+(countNumber>=axgCountNumber?axgCountNumber:countNumber)+"/"+axgCount+"）");
        holder.setText(R.id.tv_task_jianli,"必得"+p.getAxgMoney()+"金币");
        if(countNumber>=axgCountNumber) {
            if(stateNumber>0){
                holder.setText(R.id.tv_task,"已完成");
                holder.setTextColor(R.id.tv_task,context.getColor(com.kwad.sdk.R.color.white));
                // Clearing the listener keeps a recycled button from firing an earlier row's
                // action.
                holder.setOnClickListener(R.id.tv_task, null);
            }else {
                holder.setText(R.id.tv_task,"领取奖励");
                // The tag joins id and money with a comma, so id 12 and money 30 give "12,30",
                // which the listener receives as one string.
                holder.setTag(R.id.tv_task,p.getId()+","+p.getAxgMoney());
                holder.setOnClickListener(R.id.tv_task, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at click time, so a listener set through
                        // setListener after binding still receives clicks.
                        if(Checks.isNull(listener))
                            return;
                        listener.onTaskClick(v.getTag().toString());
                    }
                });
            }
        }else {
            holder.setText(R.id.tv_task,"去完成");
            holder.setTag(R.id.tv_task,p.getAxgShareUrl());
            holder.setOnClickListener(R.id.tv_task, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share URL is carried in the view tag; startActivity throws
                    // ActivityNotFoundException if no installed app can view it.
                    Uri uri= Uri.parse(v.getTag().toString());
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    context.startActivity(intent);
              }
            });
        }
    }



    public void setListener(TaskClickListener listener) {
        this.listener = listener;
    }
}
