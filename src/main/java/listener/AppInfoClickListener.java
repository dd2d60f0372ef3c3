package listener;

import com.work.game.home.ui.model.AppInfoVo;

/**
 * An app row's button was tapped.
 */
public interface AppInfoClickListener {
    void onAppClick(AppInfoVo appInfo);
}
