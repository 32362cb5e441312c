/*
 * Loads the device contacts off the main thread and uses them to fill the send-file screen's
 * contact selection. doBackground emits the list from ContactUtil, and accept drops entries with
 * no name or phone, adds the rest to the activity's mail list, and shows their total size and
 * count. A null or empty result unticks the contact check and shows zero instead.
 */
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

public final class ContactListCallback implements RxUtil.Callback {
    public final SendFileActivity activity;

    public ContactListCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(ContactUtil.getAllContact());
    }

    @Override
    public final void accept(Object result) {
        List<ContactInfo> contacts = (List<ContactInfo>) result;
        ActivitySendFileBinding binding = activity.mDataBinding;
        if (contacts != null && contacts.size() != 0) {
            for (int i = 0; i < contacts.size(); i++) {
                if (TextUtils.isEmpty(contacts.get(i).getName()) || TextUtils.isEmpty(contacts.get(i).getPhone())) {
                    // Removing at i shifts the next contact into slot i, so i is stepped back to
                    // check that slot too.
                    contacts.remove(i);
                    i--;
                }
            }
            long totalSize = 0;
            Iterator<ContactInfo> it = contacts.iterator();
            while (it.hasNext()) {
                ContactInfo contactInfo = it.next();
                // The size is the character count of name plus phone, e.g. "Ann" and "12345" give
                // 8, shown as bytes in the size label.
                long length = contactInfo.getName().length() + contactInfo.getPhone().length();
                SendFileActivity.getMailList(activity).add(new SelectableResource("", contactInfo.getName(), "", contactInfo.getPhone(), 3, length));
                totalSize += length;
            }
            binding.tvContactSize.setText(ConvertUtils.byte2FitMemorySize(totalSize, 3));
            // The count is the size of the activity's whole mail list, so entries already in it
            // are counted as well.
            binding.tvContactNum.setText(activity.getString(R.string.selected_num) + SendFileActivity.getMailList(activity).size() + ")");
            return;
        }
        binding.ivContactCheck.setSelected(false);
        binding.tvContactSize.setText("0");
        binding.tvContactNum.setText(R.string.selected_num_none);
    }
}
