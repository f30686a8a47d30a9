/*
 * Bundles an OperatingDirective with a raw byte payload and an optional packet list. The
 * constructor sets only the first two, so packets stays null until setPackets is called.
 */
package com.calrovia.ble.protocol;

import java.util.ArrayList;
import java.util.Arrays;

public class ProtocolMessage {

	private OperatingDirective operatingDirective;
	private byte[] commandData;

	/**
	 * This is a raw ArrayList, so its element type is unchecked and each read needs a cast.
	 */
	private ArrayList packets;

	public ProtocolMessage(OperatingDirective operatingDirective, byte[] commandData) {
		super();
		this.setOperatingDirective(operatingDirective);
		this.setCommandData(commandData);
	}

	public void setOperatingDirective(OperatingDirective operatingDirective) {
		this.operatingDirective = operatingDirective;
	}

	public void setPackets(ArrayList packets) {
		this.packets = packets;
	}

	/**
	 * The caller's array reference is stored, not a copy, so later writes to that array show
	 * through getCommandData.
	 */
	public void setCommandData(byte[] commandData) {
		this.commandData = commandData;
	}

	public byte[] getCommandData() {
		return commandData;
	}

	public OperatingDirective getOperatingDirective() {
		return operatingDirective;
	}

	public ArrayList getPackets() {
		return packets;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the payload bytes as signed decimals, for example 0xFF as -1. A
		// null payload or packet list prints as null.
		return "ProtocolMessage [operatingDirective=" + operatingDirective + ", commandData=" + Arrays.toString(commandData) + ", packets=" + packets + "]";
	}

}
