package jp.co.obtaro.printlib;

/** Holder that PrintLib's native methods fill. */
public class StringWrapper {
	public String value;
}
