package com.work.game.refresh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galririo.jysdingh.R;

/**
 * The list's last row: nothing while Normal, else the view of its state (loading, the end, no
 * data, network error). Each state's view is inflated from its ViewStub the first time it shows.
 */
public class LoadingFooter extends FrameLayout {

    public enum State {
        Normal, TheEnd, NoData, Loading, NetWorkError
    }

    public State state = State.Normal;
    public View loadingView;
    public View endView;
    public View noDataView;
    public View networkErrorView;

    public LoadingFooter(Context context) {
        super(context);
        inflate(context, R.layout.sample_common_list_footer, this);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public State getState() {
        return state;
    }

    /**
     * Shows the view of the state, with message as its text unless message is empty (then the
     * layout's own text stays).
     */
    public void setState(State state, String message) {
        this.state = state;
        hide(loadingView);
        hide(endView);
        hide(noDataView);
        hide(networkErrorView);
        switch (state) {
            case Loading:
                loadingView = show(loadingView, R.id.loading_viewstub, R.id.loading_text, message);
                break;
            case TheEnd:
                endView = show(endView, R.id.end_viewstub, R.id.end_text, message);
                break;
            case NoData:
                noDataView = show(noDataView, R.id.nodata_viewstub, R.id.nodata_text, message);
                break;
            case NetWorkError:
                networkErrorView = show(networkErrorView, R.id.network_error_viewstub, R.id.network_text, message);
                break;
            default:
                break;
        }
    }

    private void hide(View view) {
        if (view != null) view.setVisibility(GONE);
    }

    private View show(View view, int stubId, int textId, String message) {
        if (view == null) view = ((ViewStub) findViewById(stubId)).inflate();
        view.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(message)) ((TextView) view.findViewById(textId)).setText(message);
        return view;
    }
}
