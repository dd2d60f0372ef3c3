/*
 * Shows withdrawal amounts as selectable cells with one highlighted. The selection lives in each
 * WithdrawalConfig's position field: onClick rewrites it before refreshing the list, and getView
 * reads it to pick colours.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.work.game.home.ui.model.WithdrawalConfig;
import com.galririo.jysdingh.R;

import listener.WithdrawalSelectListener;

import java.util.List;

public class WithdrawalAdapter extends BaseAdapter implements View.OnClickListener {
    public List<WithdrawalConfig> items;
    public Context context;
    /**
     * Told about the newly selected config on each tap; it has to be non-null because onClick
     * calls it unconditionally.
     */
    public WithdrawalSelectListener callback;

    public WithdrawalAdapter(Context context, List<WithdrawalConfig> items, WithdrawalSelectListener callback){
        this.items=items;
        this.context=context;
        this.callback=callback;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_gv_money,parent,false);
        }
        View ll=convertView.findViewById(R.id.ll_click);
        // The adapter is the one click listener for every cell, and the cell's tag carries its
        // position back to onClick.
        ll.setOnClickListener(this);
        WithdrawalConfig withdrawalConfig=items.get(position);
        ll.setTag(position);
        TextView te_money= (TextView) convertView.findViewById(R.id.tv_money);
        TextView re_money= (TextView) convertView.findViewById(R.id.tv_make);
        // A config counts as selected when its stored position equals its own index. Both branches
        // set the background and text colour, so a recycled cell does not keep the previous look.
        if(position==withdrawalConfig.getPosition()){
            ll.setBackgroundResource(R.drawable.radius_orange_kong_2);
            te_money.setTextColor(context.getResources().getColor(R.color.orange));
        }else {
            ll.setBackgroundResource(R.drawable.radius_huise_kong_2);
            te_money.setTextColor(context.getResources().getColor(com.kwad.sdk.R.color.black));
        }
        re_money.setText(withdrawalConfig.getMake());
        // The amount is shown with a currency character appended.
        te_money.setText(withdrawalConfig.getWcMoney()+"元");
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Example with four items and a tap on index 2: items 0, 1 and 3 get -1, item 2 gets 2,
        // and the callback receives item 2. After notifyDataSetChanged only that cell matches in
        // getView.
        int position= Integer.parseInt(v.getTag()+"");
        for(int i=0;i<items.size();i++){
            WithdrawalConfig withdrawalConfig=items.get(i);
            if(position==i){
                withdrawalConfig.setPosition(position);
                callback.onSelect(withdrawalConfig);
            }else {
                withdrawalConfig.setPosition(-1);
            }
        }
        notifyDataSetChanged();
    }

}
