/*
 * Stand-in for the Bmob SDK's listener of a file upload (see cn.bmob.v3.Bmob): the error is null on success.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public interface UploadFileListener {
    void done(BmobException e);
}
