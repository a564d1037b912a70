/*
 * Stand-in for the Bmob SDK's listener of the new object's id (see cn.bmob.v3.Bmob): the error is null on success.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public interface SaveListener<T> {
    void done(T objectId, BmobException e);
}
