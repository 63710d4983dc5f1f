package com.jalrivo.movement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * This class defines a character-to-ascii conversion used to transform streams of bytes
 * for transmission purposes.
 */
public abstract class CharacterEncoder {

  /**
   * Alternate Streams
   */
  public PrintStream output;

  /*
   * Stream Methods
   */

  /**
   * This routine encodes the buffer into an OutputStream.
   */
  public void encode(InputStream inStream, OutputStream outputStream)
      throws IOException {

    byte[] tmpBuffer;

    int numberOfBytes;

    tmpBuffer = new byte[bytesPerLine()];

    encodeStart(outputStream);

    while (true) {

      numberOfBytes = readInput(inStream, tmpBuffer);

      if (numberOfBytes == 0) {
        break;
      }
      encodeLinePrefix(outputStream, numberOfBytes);

      for (int j = 0;
          j < numberOfBytes;
          j += bytesPerAtom()) {

        if (j + bytesPerAtom() <= numberOfBytes) {

          encodeAtom(outputStream, tmpBuffer, j, bytesPerAtom());

        } else {

          encodeAtom(outputStream, tmpBuffer, j, numberOfBytes - j);

        }
      }

      if (numberOfBytes < bytesPerLine()) {
        break;
      } else {
        encodeLineSuffix(outputStream);
      }
    }

    encodeEnd(outputStream);
  }

  public String encodeBytes(byte[] bytes) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);

    try {
      encode(byteArrayInputStream, byteArrayOutputStream);
      return byteArrayOutputStream.toString("8859_1");
    } catch (Exception e) {
      throw new Error("CharacterEncoder.encode internal error");
    }
  }

  /**
   * Called before encoding starts; wraps the output in a PrintStream.
   */
  public void encodeStart(OutputStream outputStream)
      throws IOException {
    output = new PrintStream(outputStream);
  }

  /**
   * Encode the suffix for the entire buffer.
   */
  public void encodeEnd(OutputStream outputStream)
      throws IOException {
  }

  /**
   * Encode the prefix for each line.
   */
  public void encodeLinePrefix(OutputStream outputStream, int lineLength)
      throws IOException {
  }

  /**
   * Encode the suffix for each line.
   */
  public void encodeLineSuffix(OutputStream outputStream)
      throws IOException {

    output.println();

  }

  /*
   * CharacterEncoder Methods
   */

  public int readInput(InputStream inStream, byte[] tmpBuffer)
      throws IOException {

    int ix = 0;

    for (ix = 0;
        ix < tmpBuffer.length; ix++) {

      int i = inStream.read();

      if (i == -1) {
        break;
      }
      tmpBuffer[ix] = (byte) i;
    }
    return (ix == tmpBuffer.length) ? tmpBuffer.length : ix;
  }

  /**
   * Encode one "chunk" of data. The size of each chunk is defined by the
   * implementation, as it is dependent on the encoding method used. The bytes
   * to encode are inside of the given buffer.
   *
   * @param outputStream Write bytes here
   * @param buffer buffer source
   * @param offset buffer start index
   * @param length buffer length
   */
  public abstract void encodeAtom(OutputStream outputStream, byte[] buffer, int offset, int length)
      throws IOException;

  /**
   * Return the number of bytes which should be encoded in a line. This method
   * defines the size of the input buffer for the encode method.
   */
  public abstract int bytesPerLine();

  public abstract int bytesPerAtom();
}
