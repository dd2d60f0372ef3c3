/*
 * Shows ranking rows with index, id and money values, reusing recycled rows and shading alternate
 * ones. getItem and getItemId map directly to the list position.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.work.game.home.ui.model.statistics.RankingList;
import com.galririo.jysdingh.R;

import java.util.List;

public class IncomeAdapter extends BaseAdapter {
    public List<RankingList> items;
    public Context context;
    public IncomeAdapter(Context context, List<RankingList> items){
        this.context=context;
        this.items=items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the layout's own parameters apply
            // and the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_income,parent,false);
        }
        // Each text field is set again on every bind, so a recycled row does not keep another
        // entry's text.
        RankingList r=items.get(position);
        TextView tv_id=convertView.findViewById(R.id.tv_id);
        tv_id.setText(r.getIndex());
        TextView tv_user_name=convertView.findViewById(R.id.tv_user_name);
        tv_user_name.setText(r.getId());
        tv_id.setText(r.getIndex());
        TextView tv_time=convertView.findViewById(R.id.tv_time);
        tv_time.setText(r.getMoney());
        // Odd positions (1, 3, 5, ...) get the transparent_home background and even ones none,
        // which produces alternating row shading.
        if(position%2!=0){
            LinearLayout ll_invite=convertView.findViewById(R.id.ll_invite_record);
            ll_invite.setBackgroundColor(context.getResources().getColor(R.color.transparent_home));
        } else {
            // a reused odd row drops its shading
            convertView.setBackground(null);
        }

        return convertView;
    }
}
