/*
 * Stand-in for the Bmob SDK's listener of one object read by id (see cn.bmob.v3.Bmob): the error is null on success.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public interface QueryListener<T> {
    void done(T result, BmobException e);
}
