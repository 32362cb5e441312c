/*
 * Centered popup that spans the whole display width and lets the user name a new folder. The
 * caller can set name to change the title and sets a CreateFolderListener. The cancel and confirm
 * buttons get their own listener objects, each holding a reference to this popup.
 */
package flc.ast.popup;

import app.binding.CreateFolderBinding;

import app.click.CreateFolderClickListener;
import listener.CreateFolderCancelListener;
import app.listener.CreateFolderListener;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.core.CenterPopupView;

import flc.ast.R;

public class CreateFolderPopup extends CenterPopupView {
    /**
     * Stays null unless setListener is called before the user confirms.
     */
    public CreateFolderListener listener;
    /**
     * Read only in onCreate, so it must be set before the popup is shown. If it is null or empty,
     * the layout's own title stays.
     */
    public String name;

    /**
     * The popup spans the full physical display width from getRealSize. It falls back to
     * MATCH_PARENT when no WindowManager is returned.
     */
    @Override
    public int getPopupWidth() {
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public void setListener(CreateFolderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.create_folder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        CreateFolderBinding createFolderBinding = DataBindingUtil.bind(getPopupImplView());
        if (!TextUtils.isEmpty(this.name)) {
            createFolderBinding.tvTitle.setText(this.name);
        }
        // Cancel is handled by a separate listener object that holds this popup, not by an onClick
        // method here.
        createFolderBinding.tvCancel.setOnClickListener(new CreateFolderCancelListener(this, 6));
        // The confirm listener receives the binding along with the popup, so it can reach the
        // layout's views.
        createFolderBinding.tvConfirm.setOnClickListener(new CreateFolderClickListener(2, this, createFolderBinding));
    }

    public CreateFolderPopup(Context context) {
        super(context);
    }
}
