package app.activity;

import app.binding.ActivitySendFileBinding;
import model.SelectableResource;

import android.text.TextUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * Loads all contacts in the background, then on delivery adds each usable one to the activity's
 * mail list and updates the size and count labels.
 */
public final class ContactListCallback implements RxUtil.Callback {
    public final SendFileActivity activity;

    public ContactListCallback(SendFileActivity sendFileActivity) {
        this.activity = sendFileActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(ContactUtil.getAllContact());
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        SendFileActivity sendFileActivity = this.activity;
        ActivitySendFileBinding activitySendFileBinding = (ActivitySendFileBinding) sendFileActivity.mDataBinding;
        if (list != null && list.size() != 0) {
            // After removing a contact with a blank name or phone, the index is stepped back so
            // the next contact, now shifted into this slot, is still checked.
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (TextUtils.isEmpty(((ContactInfo) list.get(i2)).getName()) || TextUtils.isEmpty(((ContactInfo) list.get(i2)).getPhone())) {
                    list.remove(i2);
                    i2--;
                }
            }
            long j = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ContactInfo contactInfo = (ContactInfo) it.next();
                // The size is the name length plus the phone length, e.g. a 3-character name with
                // a 10-digit phone gives 13.
                long length = contactInfo.getName().length() + contactInfo.getPhone().length() + 0;
                SendFileActivity.getMailList(sendFileActivity).add(new SelectableResource("", contactInfo.getName(), "", contactInfo.getPhone(), 3, length));
                j += length;
            }
            activitySendFileBinding.tvContactSize.setText(ConvertUtils.byte2FitMemorySize(j, 3));
            activitySendFileBinding.tvContactNum.setText(sendFileActivity.getString(R.string.selected_num) + SendFileActivity.getMailList(sendFileActivity).size() + ")");
            return;
        }
        // A null or empty contact list clears the selection and shows zero.
        activitySendFileBinding.ivContactCheck.setSelected(false);
        activitySendFileBinding.tvContactSize.setText("0");
        activitySendFileBinding.tvContactNum.setText(R.string.selected_num_none);
    }
}
