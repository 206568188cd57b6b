package jp.co.obtaro.printlib;

/** Holder that PrintLib's native methods fill. */
public class IntWrapper {
	public int value;
}
