/*
 * Captures List<SelectableResource> as a runtime Type by subclassing TypeToken, so the generic
 * element type survives erasure.
 */
package flc.ast.manager;

import model.SelectableResource;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TransferListType extends TypeToken<List<SelectableResource>> {
    TransferManager transferManager;

    public TransferListType(TransferManager transferManager) {

    }
}
