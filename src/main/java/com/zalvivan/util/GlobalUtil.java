package com.zalvivan.util;

import com.rfid.UHFlib.manager;

import java.io.ByteArrayOutputStream;

public class GlobalUtil {
	// UHF DEV/ CLOGIC  // if -1 ,unknow
	public static int dev_type = -1;
	
	// CLick DELAY(ms)
	public static final int DELAY_CLICK = 500;
	
	// SDK Object.
	public static manager op = new manager();  // UHF SDK
	
	// Match String EPC.
	public static final int MAX_EPC_LEN = 62; // 31 words.
	public static byte[] accessEPC = new byte[MAX_EPC_LEN];   // Match String EPC Bytes[]
	public static int accessEPC_LEN = 0;      // Match String EPC Bytes[] length
	
	public static boolean isFoundEPC = false;		// 盘存标签,是否已找到标签.
	public static boolean isSelectEPC = false; 	// 筛选(查询)标签,是否找到
	
	// 基本状态
	public static int gintAntHandle = -1;    // 全局天线
	public static int gQvalue = 0;           // 全局Q
	public static int gBLF = 4;              // 当前蓝特率.
	public static int gModulation = 0x00;    // 全局调制方式
	public static int gFrequencyIndex = 0x00; // 全局频段(工作区域)
	public static int gChannelType = 0x00;   // CN频段,可选(跳频,固定频)
	// 连接状态
	public static boolean isConnected = false;             // 全局连接状态
	public static int[] connectParamersV1 = { 1, 1, 5 }; // [0,设备地址,默认1] [1,连接端口号,默认1,] [2,波特率,默认5]
	public static int[] connectParamersV2 = { 2, 1, 5 }; // [0,设备地址,默认2] [1,连接端口号,默认1,] [2,波特率,默认5]
			
	// 数据保存
	public static byte[][] aryFoundEPC = new byte[200][MAX_EPC_LEN];
	public static int[] aryFoundEPC_LEN = new int[200];
	public static int gScanCnt = 0;
	public static String[] gEPClist = new String[200];
	public static String[] strFoundEPCs = new String[200];


	public static String toHex(byte readByte) { // 如1B返回"1B"
		// Shift binds tighter than &, so this is (readByte >> 4) & 0xF; the mask drops sign
		// extension. Byte 0xFF (-1) shifts to -1 and masks to 15, giving "FF"; 0x1B gives "1B".
		return new StringBuilder()
				.append("0123456789ABCDEF".charAt(0xF & readByte >> 4))
				.append("0123456789ABCDEF".charAt(0xF & readByte)).toString();

	}

	// 线程延时
	public static void delay() {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	// 线程延时(ms)
	public static void delay(int dly) {
		try {
			Thread.sleep(dly);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	// 全针数据accessEPC字节转十六进制字符串方法
	public static String accessEPC2HexString() {
		String tmp = "";
		// Only the first accessEPC_LEN bytes are current.
		for (int i = 0; i < accessEPC_LEN; i++) {
			tmp += toHex(accessEPC[i]);
		}
		return tmp;
	}

	private static String hexString = "0123456789ABCDEF";

	/**
	 * Convert a hex EPC string into accessEPC bytes and set accessEPC_LEN.
	 * 
	 * @param epc
	 *            the hex string
	 */
	public static void hexEPC2accessBytes(String epc) {
		// Expects an even-length string of uppercase hex digits, at most 124 characters, because
		// the result is copied into the 62-byte accessEPC buffer.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(
				epc.length() / 2);

		// 将每2位16进制整数组装成一个字节
		for (int i = 0; i < epc.length(); i += 2) {
			// 高位左移4bit
			baos.write(hexString.indexOf(epc.charAt(i)) << 4
					| hexString.indexOf(epc.charAt(i + 1)));
		}

		byte[] temp = baos.toByteArray();

		// Bytes past the new length keep their values from earlier calls, so readers must stop at
		// accessEPC_LEN.
		for (int i = 0; i < temp.length; i++) {
			accessEPC[i] = temp[i];
		}
		accessEPC_LEN = epc.length() / 2;
	}

}
