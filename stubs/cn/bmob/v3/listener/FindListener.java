/*
 * Stand-in for the Bmob SDK's listener of a query's rows (see cn.bmob.v3.Bmob): the error is null on success.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

public interface FindListener<T> {
    void done(List<T> results, BmobException e);
}
