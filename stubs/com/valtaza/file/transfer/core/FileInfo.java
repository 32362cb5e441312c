// Stand-in for the maker's unpublished transfer library: a file to send, or one received. uriStr is a
// path or a content/file uri on the sender; on the receiver, the file uri of the local copy.
package com.valtaza.file.transfer.core;

import stark.common.basic.constant.FileType;

public class FileInfo implements Transferable {

    private final String name;
    private final String uriStr;
    private final FileType fileType;
    private final long size;

    public FileInfo(String name, String uriStr, FileType fileType, long size) {
        this.name = name;
        this.uriStr = uriStr;
        this.fileType = fileType;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getUriStr() {
        return uriStr;
    }

    public FileType getFileType() {
        return fileType;
    }

    public long getSize() {
        return size;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }
}
