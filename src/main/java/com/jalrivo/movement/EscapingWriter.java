/*
 * Forwards characters to the wrapped writer, replacing the five markup characters with replacement
 * arrays from XmlEscaper's static methods; both write paths apply the same mapping and flush
 * passes straight through.
 */
package com.jalrivo.movement;

import java.io.IOException;
import java.io.Writer;

/**
 * Writer which escapes text written to it: the character codes
 * [34, 38, 39, 60, 62] are each translated to the corresponding
 * entity characters of the escaper. Closing it does not close the
 * underlying writer.
 */ 
public class EscapingWriter extends Writer {
  public final Writer out;

  public EscapingWriter(XmlEscaper escaper, Writer out) {
    this.out = out;
  }    

  @Override
  public void close() {
  }

  @Override
  public void flush() throws IOException {
    out.flush();
  }

  @Override
  public void write(int ch) throws IOException {
    switch (ch) {
      case '\"':
        // Each replacement writes a fixed count of characters from the start of the returned
        // array.
        out.write(XmlEscaper.quotChars(), 0, 6);
        break;
      case '<':
        out.write(XmlEscaper.ltChars(), 0, 4);
        break;
      case '>':
        out.write(XmlEscaper.gtChars(), 0, 4);
        break;
      case '&':
        out.write(XmlEscaper.ampChars(), 0, 5);
        break;
      case '\'':
        out.write(XmlEscaper.aposChars(), 0, 6);
        break;
      default:
        out.write(ch);
    }
  }

  @Override
  public void write(char[] cbuf, int off, int len) throws IOException {
    char ch;
    // start_idx marks the first character not yet forwarded, so ordinary runs go out in one call:
    // "a<b" writes "a", the lt replacement, then "b".
    int start_idx = off, end_idx = off + len;
    for (int i = off; i < end_idx; i++) {
      ch = cbuf[i];
      switch (ch) {
        case '\"':
          // Adjacent special characters make this a zero-length write.
          out.write(cbuf, start_idx, i - start_idx);
          out.write(XmlEscaper.quotChars(), 0, 6);
          start_idx = i + 1;
          break;
        case '<':
          out.write(cbuf, start_idx, i - start_idx);
          out.write(XmlEscaper.ltChars(), 0, 4);
          start_idx = i + 1;
          break;
        case '>':
          out.write(cbuf, start_idx, i - start_idx);
          out.write(XmlEscaper.gtChars(), 0, 4);
          start_idx = i + 1;
          break;
        case '&':
          out.write(cbuf, start_idx, i - start_idx);
          out.write(XmlEscaper.ampChars(), 0, 5);
          start_idx = i + 1;
          break;
        case '\'':
          out.write(cbuf, start_idx, i - start_idx);
          out.write(XmlEscaper.aposChars(), 0, 6);
          start_idx = i + 1;
          break;
        default:
      }
    }
    // Writes the trailing ordinary run; with len 0 nothing is written at all.
    if ((end_idx - start_idx) > 0) out.write(cbuf, start_idx, end_idx - start_idx);
  }
}
