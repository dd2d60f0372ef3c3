/*
 * Lists goods in an AdapterView, loading each picture and title into a reused row. Tapping a row
 * opens the detail screen with that good's id, which travels from getView to onClick through the
 * row's tag.
 */
package ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.game.home.ui.activity.GoodDetailActivity;
import com.work.game.home.ui.model.Good;
import com.work.game.utils.GlideImageLoader;
import com.galririo.jysdingh.R;

import java.util.List;

public class GoodsAdapter extends BaseAdapter implements View.OnClickListener {
    public final Context context;
    public final List<Good> goods;

    public GoodsAdapter(Context context, List<Good> goods) {
        this.context=context;
        this.goods=goods;
    }


    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view==null){
            // Inflated only when no recycled row is offered; every field is refilled below, so a
            // recycled row shows the current position's data.
            view= LayoutInflater.from(context).inflate(R.layout.item_goods,null);
        }
        Good good=goods.get(i);
        // A new loader is made on each bind, and the image for position i is requested into the
        // row's pic view every time the row is bound.
        GlideImageLoader glideImageLoader=new GlideImageLoader();
        glideImageLoader.displayImage(context,good.getPgUrl(),(ImageView) view.findViewById(R.id.pic));
        ((TextView)view.findViewById(R.id.name)).setText(good.getPgTitle());
        view.setOnClickListener(this);
        // The tag holds the id so the one shared listener can tell rows apart; onClick turns it
        // into a string for the id extra.
        view.setTag(good.getId());
        return view;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(context, GoodDetailActivity.class);
        intent.putExtra("id",view.getTag().toString());
        context.startActivity(intent);
    }
}
