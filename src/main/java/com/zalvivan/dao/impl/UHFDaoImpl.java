/*
 * Implements IUHFDao by passing each call, with its arguments unchanged, to the matching method on
 * the shared GlobalUtil.op object. Each method logs the int it gets back and returns it unaltered.
 * The class holds no instance state, so every instance behaves the same. No result is checked or
 * translated here, so callers must interpret the codes themselves.
 */
package com.zalvivan.dao.impl;

import android.util.Log;

import com.zalvivan.dao.IUHFDao;
import com.zalvivan.util.GlobalUtil;

/**
 * UHF基础操作实现
 */
public class UHFDaoImpl implements IUHFDao {
    /**
     * Log tag shared by every method. Results are logged at error level whatever their value, so
     * success results also appear as error entries.
     */
    private static String TAG = "UHFDaoImpl";

    /**
     * There is no exception handling in any method, so anything thrown by GlobalUtil.op reaches
     * the caller. If GlobalUtil.op is null, each call fails with a NullPointerException before
     * anything is logged.
     */
    public int connect(int type, int port, int baud_rate_id, int dev_type) {
        int result = GlobalUtil.op.MS_Connect(type,port,baud_rate_id,dev_type);
        Log.e(TAG, "connect: "+ result);
        return  result;
    }

    public int disconnect(int handle, int dev_type) {
        int result = GlobalUtil.op.MS_Disconnect(handle,dev_type);
        Log.e(TAG, "disconnect: "+ result);
        return  result;
    }

    public int get_Version() {
        int result = GlobalUtil.op.MS_Get_Version();
        Log.e(TAG, "get_Version: "+ result);
        return  result;
    }

    public int fw_Upgrage(int dev_type) {
        int result = GlobalUtil.op.MS_FW_Upgrage(dev_type);
        Log.e(TAG, "fw_Upgrage: "+ result);
        return  result;
    }

    public int read_Tag_Block() {
        int result = GlobalUtil.op.MS_Read_Tag_Block();
        Log.e(TAG, "read_Tag_Block:" + result);
        return result;
    }

    public int write_Tag_Block() {
        int result = GlobalUtil.op.MS_Write_Tag_Block();
        Log.e(TAG, "Write Tag Block: "+result);
        return  result;
    }

    public int setC1G2_Tag_Speed(int handle,int BLF) {
        int result = GlobalUtil.op.MS_Set_C1G2_Tag_Speed(handle,BLF);
        Log.e(TAG, "setC1G2_Tag_Speed: "+result);
        return  result;
    }

    public int setPA_Output(int handle,int pLevel) {
        int result = GlobalUtil.op.MS_Set_PA_Output(handle,pLevel);
        Log.e(TAG, "setPA_Output: "+result);
        return  result;
    }

    public int lock_Tag() {
        int result = GlobalUtil.op.MS_Lock_Tag();
        Log.e(TAG, "lock_Tag: "+result);
        return  result;
    }

    public int change_EPC() {
        int result = GlobalUtil.op.MS_Change_EPC();
        Log.e(TAG, "change_EPC: "+result);
        return  result;
    }

    public int find_Tag() {
        int result = GlobalUtil.op.MS_Find_Tag();
        Log.e(TAG, "find_Tag: "+result);
        return  result;
    }

    public int set_Channel_Type(int handle, int channel_Type, int channel_ID) {
        int result = GlobalUtil.op.MS_Set_Channel_Type(handle,channel_Type,channel_ID);
        Log.e(TAG, "set_Channel_Type: "+result);
        return  result;
    }

    /**
     * Write_Pwd, Reset_Pwd and Lock_Tag_Memory call methods on GlobalUtil.op that lack the MS_
     * prefix, unlike the other methods. Each one still maps one-to-one to a method of the same
     * name.
     */
    public int Write_Pwd() {
        int result = GlobalUtil.op.Write_Pwd();
        Log.e(TAG, "Write_Pwd: "+result);
        return  result;
    }

    public int Reset_Pwd() {
        int result = GlobalUtil.op.Reset_Pwd();
        Log.e(TAG, "Reset_Pwd: "+result);
        return  result;
    }

    public int Lock_Tag_Memory() {
        int result = GlobalUtil.op.Lock_Tag_Memory();
        Log.e(TAG, "Lock_Tag_Memory: "+result);
        return  result;
    }

    /**
     * No range check is made on CountryID here, so any int value reaches GlobalUtil.op unchanged.
     */
    public int MS_Channel_Calibration(int handle, int CountryID) {
        int result = GlobalUtil.op.MS_Channel_Calibration(handle,CountryID);
        Log.e(TAG, "set_Channel_Type: "+result);
        return result;
    }
}
