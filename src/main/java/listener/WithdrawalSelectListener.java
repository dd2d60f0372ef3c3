package listener;

import com.work.game.home.ui.model.WithdrawalConfig;

/**
 * A withdrawal amount was picked.
 */
public interface WithdrawalSelectListener {
    void onSelect(WithdrawalConfig config);
}
