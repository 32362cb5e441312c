/*
 * Configures BaseCollectManager for sent records with a list of SendBean as the element type.
 */
package flc.ast.manager;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.SendBean;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;

public final class SendRecordManager extends BaseCollectManager {

    @Override
    public final String getKey() {
        // The key matches ReceiveRecordManager's key; only the store name "send" below tells the
        // two collections apart.
        return "record";
    }

    @Override
    public final Type getListType() {
        return new TypeToken<List<SendBean>>() {
        }.getType();
    }

    @Override
    public final String getSpName() {
        return "send";
    }
}
