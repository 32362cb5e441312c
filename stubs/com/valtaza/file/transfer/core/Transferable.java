// Stand-in for the maker's unpublished transfer library: one item that goes between phones.
package com.valtaza.file.transfer.core;

public interface Transferable {

    TransferableType getTransferType();
}
