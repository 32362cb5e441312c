// Stand-in for the maker's unpublished transfer library: the kinds of item that go between phones.
package com.valtaza.file.transfer.core;

public enum TransferableType {
    FILE, CONTACT
}
