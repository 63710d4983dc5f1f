// Stand-in for OkGo's Request base type; the app only names it as a type.
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
}
