// Stand-in for the maker's unpublished transfer library: the wire format between the two phones.
// The sender writes the item count, then each item: "FILE", name, file type and the bytes in chunks
// (length, bytes; a zero length ends the file); or "CONTACT", the number of contacts and each name and
// phone.
package com.valtaza.file.transfer.core;

import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

final class TransferProtocol {

    /** The data port; the app's own probe holds 8898. */
    static final int PORT = Integer.getInteger("transfer.port", 8899);

    private TransferProtocol() {
    }

    static void write(DataOutputStream out, Transferable item) throws IOException {
        if (item instanceof FileInfo) {
            FileInfo info = (FileInfo) item;
            out.writeUTF(TransferableType.FILE.name());
            out.writeUTF(info.getName());
            out.writeUTF(info.getFileType().name());
            try (InputStream in = open(info.getUriStr())) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.writeInt(n);
                    out.write(buffer, 0, n);
                }
                out.writeInt(0);
            }
        } else {
            List<ContactInfo> contacts = ((TfContactInfo) item).getContactInfoList();
            out.writeUTF(TransferableType.CONTACT.name());
            out.writeInt(contacts.size());
            for (ContactInfo contact : contacts) {
                out.writeUTF(contact.getName() == null ? "" : contact.getName());
                out.writeUTF(contact.getPhone() == null ? "" : contact.getPhone());
            }
        }
        out.flush();
    }

    static Transferable read(DataInputStream in) throws IOException {
        if (TransferableType.valueOf(in.readUTF()) == TransferableType.CONTACT) {
            int count = in.readInt();
            List<ContactInfo> contacts = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ContactInfo contact = new ContactInfo();
                contact.setName(in.readUTF());
                contact.setPhone(in.readUTF());
                contacts.add(contact);
            }
            return new TfContactInfo(contacts);
        }
        String name = new File(in.readUTF()).getName();
        FileType type = FileType.valueOf(in.readUTF());
        File file = target(name);
        long size = 0;
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.readInt()) > 0) {
                in.readFully(buffer, 0, n);
                out.write(buffer, 0, n);
                size += n;
            }
        }
        return new FileInfo(name, Uri.fromFile(file).toString(), type, size);
    }

    private static InputStream open(String uriStr) throws IOException {
        if (uriStr.startsWith("content:") || uriStr.startsWith("file:")) {
            InputStream in = Utils.getApp().getContentResolver().openInputStream(Uri.parse(uriStr));
            if (in == null) throw new IOException("cannot open " + uriStr);
            return in;
        }
        return new FileInputStream(uriStr);
    }

    /** A free name in the receive folder, Download/FileTransfer. */
    private static File target(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "FileTransfer");
        dir.mkdirs();
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, dot > 0 ? name.substring(0, dot) + "(" + i + ")" + name.substring(dot) : name + "(" + i + ")");
        }
        return file;
    }
}
