/*
 * Stand-in for the Bmob SDK's file (see cn.bmob.v3.Bmob): upload copies the local file into this
 * app's cloud-file folder and gives a file URL that MediaPlayer can play.
 */
package cn.bmob.v3.datatype;

import android.net.Uri;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BmobFile {
    private final File file;
    private String fileUrl;

    public BmobFile(File file) {
        this.file = file;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void upload(final UploadFileListener listener) {
        BmobException error = Bmob.checkConnection();
        if (error == null) {
            try {
                File folder = new File(Bmob.getApplicationContext().getFilesDir(), "bmob-files");
                folder.mkdirs();
                File stored = new File(folder, UUID.randomUUID() + "-" + file.getName());
                copyFile(file, stored);
                fileUrl = Uri.fromFile(stored).toString();
            } catch (IOException e) {
                error = new BmobException(9015, e.getMessage());
            }
        }
        final BmobException result = error;
        Bmob.answer(new Runnable() {
            @Override public void run() {
                listener.done(result);
            }
        });
    }

    private static void copyFile(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
