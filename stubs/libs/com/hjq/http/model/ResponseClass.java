// Stand-in for EasyHttp (com.hjq.http), which no registry serves: a type token; the result type is its subclass's type argument.
package com.hjq.http.model;

public abstract class ResponseClass<T> {
}
