/*
 * Inflates the dialog's view, fills in the message and the group text, and makes the OK tap
 * dismiss the dialog. It then shows the dialog and returns it, so the caller can also dismiss it.
 */
package tips;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galririo.jysdingh.R;

/**
 * A message the user must read, with the QQ group to contact (layout pop_risk); 确定 closes it.
 */
public final class ErrorTips {

    private ErrorTips() {
    }

    public static AlertDialog show(Activity activity, String msg, String qqGroup) {
        // The view is inflated with no parent, so the layout root's own layout parameters are
        // dropped and the dialog window sizes it.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_risk, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(msg);
        ((TextView) view.findViewById(R.id.tv_qq_qun)).setText(qqGroup);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The transparent window background means only the inflated layout's own background shows,
        // not the dialog's default frame.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        return dialog;
    }
}
