package jp.co.obtaro.printlib;

/** Holder that PrintLib's native methods fill. */
public class BytesWrapper {
	public byte[] value;
}
