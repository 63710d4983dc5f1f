/*
 * Turns an HTTP response body into an object by streaming its characters through a Gson JSON
 * reader into the given type adapter.
 */
package com.jalrivo.movement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 使用 Gson 将 HTTP 响应主体转换为 POJO 的 {@link Converter3}。
 */
public final class GsonResponseConverter<T> implements Converter3<ResponseBody, T> {
  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    JsonReader jsonReader = gson.newJsonReader(value.charStream());
    // The body is closed in finally, so it is released whether the read returns or throws; each
    // body can be converted only once.
    try {
      return adapter.read(jsonReader);
    } finally {
      value.close();
    }
  }
}
