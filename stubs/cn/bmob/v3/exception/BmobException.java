/*
 * Stand-in for the Bmob SDK's error type (see cn.bmob.v3.Bmob): a code and a message.
 */
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(int errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
