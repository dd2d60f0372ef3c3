/*
 * Feeds a RecyclerView of feed entries, each showing nickname and avatar plus either a text body
 * (type 1) or an hb panel (type 2). The hb panel shows an open or a claimed icon based on the
 * item's flag. Open entries forward taps to a TaskClickListener and, once per item, insert a
 * native ad view whose loader is chosen from a fragment setting. The public fragment, items and
 * listener fields have no constructor and must be assigned before the adapter is attached, since
 * binding and counting read them directly.
 */
package com.work.game.home.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.nativead.NativeAdManagerTwo;

import adflow.AdInfoFlowLoader;

import com.anythink.nativead.api.ATNativeAdView;
import com.work.game.home.ui.enums.RedisEnum;
import com.work.game.home.ui.enums.RiskEnum;
import com.work.game.home.ui.model.HomeContent;
import com.work.game.volley.BaseFragment;
import com.galririo.jysdingh.R;

import listener.TaskClickListener;

import java.util.List;

public class HomeContentAdapter extends RecyclerView.Adapter<HomeContentAdapter.ContentViewHolder> implements View.OnClickListener {
    public BaseFragment fragment;
    /**
     * Raw list; each element is cast to HomeContent when bound, so any other element type throws
     * ClassCastException.
     */
    public List items;
    public TaskClickListener listener;


    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow positions, not items, when the list changes.
        return position;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false takes layout params from the
        // RecyclerView and leaves attaching the view to it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_content, viewGroup, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        HomeContent item = (HomeContent) items.get(position);
        holder.nickname.setText(item.getNickname());
        holder.avatar.setImageResource(item.getImage());
        switch (item.getType()) {
            case 1:
                holder.content.setVisibility(View.VISIBLE);
                holder.hbLayout.setVisibility(View.GONE);
                // Clearing the ad container stops ad views added while this holder showed a type 2
                // entry from appearing under a text entry.
                holder.addLayout.removeAllViews();
                holder.content.setText(item.getContent());
                break;
            case 2:
                holder.content.setVisibility(View.GONE);
                holder.hbLayout.setVisibility(View.VISIBLE);
                if (item.isFlag()) {
                    holder.openHb.setImageResource(R.mipmap.icon_open_hb);
                    // The adapter itself is the click listener, so every open icon reports the
                    // same empty string to the task listener and the tapped entry is not
                    // identified.
                    holder.openHb.setOnClickListener(this);
                    String taKu = fragment.getStringSetting(RedisEnum.TA_KU.getKey());
                    // When the TA_KU setting equals the RISK_NO value the NativeAdManagerTwo
                    // singleton loads the ad; any other value, including a missing one, goes to
                    // AdInfoFlowLoader, which also receives the device id and the host activity.
                    if(RiskEnum.RISK_NO.getValue().equals(taKu)){
                        if(item.isLoadflag()) {
                            // A new ATNativeAdView is appended to the container for this load, so
                            // the container holds one view per loaded ad.
                            ATNativeAdView mAtNativeAdView2 = new ATNativeAdView(fragment.getContext());
                            holder.addLayout.addView(mAtNativeAdView2);
                            NativeAdManagerTwo nativeAdManager2 = NativeAdManagerTwo.getInstance();
                            nativeAdManager2.setAdView(mAtNativeAdView2);
                            nativeAdManager2.setPlacementId(fragment.getStringSetting(RedisEnum.AD_INFORMATION_FLOW.getKey()));
                            nativeAdManager2.loadAd();
                        }
                    }else {
                        if(item.isLoadflag()) {
                            ATNativeAdView mAtNativeAdView2 = new ATNativeAdView(fragment.getContext());
                            holder.addLayout.addView(mAtNativeAdView2);
                            AdInfoFlowLoader adInfoFlowLoader = AdInfoFlowLoader.getInstance();
                            adInfoFlowLoader.setAdView(mAtNativeAdView2);
                            adInfoFlowLoader.setDeviceId(fragment.getStringSetting("deviceId"));
                            adInfoFlowLoader.loadAd(fragment.getActivity(), fragment.getStringSetting(RedisEnum.AD_INFORMATION_FLOW.getKey()));
                        }
                    }
                    // Clearing loadflag after the first bind means rebinding the same entry, for
                    // example after scrolling back, does not request another ad.
                    item.setLoadflag(false);
                } else {
                    holder.openHb.setImageResource(R.mipmap.icon_open_ylq);
                    // Removing the listener stops a recycled holder from keeping the tap action of
                    // an earlier open entry.
                    holder.openHb.setOnClickListener(null);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        listener.onTaskClick("");
    }

    /**
     * Looks up each child view once, at creation, so binding only sets values.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView nickname;
        public TextView content;
        public ImageView avatar;
        public View hbLayout;
        public ImageView openHb;
        public ATNativeAdView adView;
        public LinearLayout addLayout;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nickname = itemView.findViewById(R.id.tv_nickname);
            this.content = itemView.findViewById(R.id.tv_content);
            this.avatar = itemView.findViewById(R.id.circleImageView);
            this.hbLayout = itemView.findViewById(R.id.ll_hb);
            this.openHb = itemView.findViewById(R.id.iv_hb);
            this.adView = itemView.findViewById(R.id.fl_content);
            this.addLayout = itemView.findViewById(R.id.ll_add);
        }
    }
}
