/*
 * Stand-in for the UHF reader module's SDK (com.rfid.UHFlib.manager) and its device:
 * a simulated reader that answers for the tags put in front of its antenna with putTag.
 * Written from what the project calls; not the maker's code.
 */
package com.rfid.UHFlib;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class manager {
    public static final int ERR_DEVICE = -2;   // unknown device type, or not the one opened
    public static final int ERR_HANDLE = -3;   // no open reader with that handle
    public static final int ERR_PARAM = -4;    // a setting the reader refuses
    public static final int ERR_NO_TAG = -5;   // no tag answers
    public static final int ERR_PASSWORD = -6; // wrong access password
    public static final int ERR_LOCKED = -7;   // the memory is locked or read-only
    public static final int ERR_RANGE = -8;    // past the end of the bank

    private static final int[] BLF_KHZ = {40, 80, 160, 320, 640};

    public int Handle, Tag_Type, Mem_Bank, BLF, Modulation, Search_Mode, Pointer, Ant_Mask, Q, PilotTone;
    public int HF693_Quiet_Mode, InventoryTimes;
    public byte[] Mask;
    public int Mask_Len;
    public byte[] Resp_Buf;
    public int Resp_Len, Tag_Count;
    public int Read_Bank_Type, Read_Len, Write_Bank_Type, Write_Len, Start_Block;
    public byte[] Write_Buf, AccessPasswd, New_EPC;
    public int New_EPC_LEN;
    public byte Kill_mask, Access_mask, EPC_mask, TID_mask, User_mask;
    public byte Kill_action, Access_action, EPC_action, TID_action, User_action;
    public int Major, Minor, Month, Day, Year, Hour, Minute, Second;
    public String[] tableBLFFM0 = table(1), tableBLFMiller2 = table(2), tableBLFMiller4 = table(4),
            tableBLFMiller8 = table(8);

    private final List<Tag> tags = new ArrayList<>();
    private int openHandle = -1, openDevType = -1, opened;
    private int paLevel, blf, channelType, channelId, country;

    /** A tag: banks 0 reserved, 1 EPC, 2 TID, 3 USER; locks of kill, access, EPC, TID, USER. */
    private static class Tag {
        final int type;
        final byte[][] bank;
        final boolean[] locked;

        Tag(int type, byte[] id, byte[] tid) {
            this.type = type;
            bank = new byte[][] {new byte[8], new byte[66], tid, new byte[type == 2 ? 64 : 128]};
            // the TID is read-only; ISO 15693 has no passwords and a fixed UID
            locked = new boolean[] {type != 2, type != 2, type != 2, true, false};
            setId(id);
        }

        void setId(byte[] id) {
            bank[1][2] = (byte) (id.length / 2 << 3); // PC: length in words in its top five bits
            System.arraycopy(id, 0, bank[1], 4, id.length);
        }

        byte[] id() {
            return Arrays.copyOfRange(bank[1], 4, 4 + (bank[1][2] >> 3 & 0x1f) * 2);
        }
    }

    /** The world's part: puts a tag (2 C1G2 with its EPC, 1 ISO 15693 with its UID) in the field. */
    public void putTag(int tagType, String idHex, String tidHex) {
        tags.add(new Tag(tagType, bytes(idHex), bytes(tidHex)));
    }

    public int MS_Connect(int type, int port, int baud_rate_id, int dev_type) {
        if (dev_type < 0) return ERR_DEVICE;
        openDevType = dev_type;
        return openHandle = opened++;
    }

    public int MS_Disconnect(int handle, int dev_type) {
        if (!open(handle)) return ERR_HANDLE;
        openHandle = -1;
        return 0;
    }

    public int MS_Get_Version() {
        if (!open(Handle)) return ERR_HANDLE;
        Major = 1; Minor = 2;
        Month = 12; Day = 1; Year = 2026; Hour = 9; Minute = 30; Second = 15;
        return 0;
    }

    public int MS_FW_Upgrage(int dev_type) {
        return openHandle >= 0 && dev_type == openDevType ? 0 : ERR_DEVICE;
    }

    public int MS_Set_PA_Output(int handle, int level) {
        int status = setting(handle, level >= 0);
        if (status == 0) paLevel = level;
        return status;
    }

    public int MS_Set_C1G2_Tag_Speed(int handle, int BLF) {
        int status = setting(handle, BLF >= 0 && BLF < BLF_KHZ.length);
        if (status == 0) blf = BLF;
        return status;
    }

    public int MS_Set_Channel_Type(int handle, int type, int id) {
        int status = setting(handle, type >= 0 && id >= 0);
        if (status == 0) {
            channelType = type;
            channelId = id;
        }
        return status;
    }

    public int MS_Channel_Calibration(int handle, int countryId) {
        int status = setting(handle, countryId >= 0);
        if (status == 0) country = countryId;
        return status;
    }

    public int MS_Find_Tag() {
        if (!open(Handle)) return ERR_HANDLE;
        ByteArrayOutputStream resp = new ByteArrayOutputStream();
        Tag_Count = 0;
        for (Tag tag : tags) {
            if (tag.type != Tag_Type) continue;
            byte[] id = tag.id();
            resp.write(id.length + 5);
            resp.write(tag.bank[1], 2, 2); // PC word, then three zero bytes
            resp.write(new byte[3], 0, 3);
            resp.write(id, 0, id.length);
            Tag_Count++;
        }
        Resp_Buf = resp.toByteArray();
        Resp_Len = Resp_Buf.length;
        return Tag_Count > 0 ? 0 : ERR_NO_TAG;
    }

    public int MS_Read_Tag_Block() {
        Tag tag = target();
        int status = access(tag);
        if (status != 0) return status;
        boolean c1g2 = tag.type == 2;
        byte[] mem = tag.bank[c1g2 ? Read_Bank_Type : 3];
        int from = Start_Block * (c1g2 ? 2 : 4);
        if (from < 0 || from + Read_Len > mem.length) return ERR_RANGE;
        Resp_Buf = new byte[Read_Len];
        for (int i = 0; i < Read_Len; i++) {
            Resp_Buf[i] = mem[from + (c1g2 ? i ^ 1 : i)]; // C1G2: each word low byte first
        }
        Resp_Len = Read_Len;
        return 0;
    }

    public int MS_Write_Tag_Block() {
        Tag tag = target();
        int status = access(tag);
        if (status != 0) return status;
        boolean c1g2 = tag.type == 2;
        return write(tag, c1g2 ? Write_Bank_Type : 3, Start_Block * (c1g2 ? 2 : 4));
    }

    public int Write_Pwd() {
        Tag tag = target();
        int status = access(tag);
        return status != 0 ? status : write(tag, 0, Start_Block * 2);
    }

    public int Reset_Pwd() {
        return Write_Pwd();
    }

    public int MS_Change_EPC() {
        Tag tag = target();
        int status = access(tag);
        if (status != 0) return status;
        if (tag.locked[2]) return ERR_LOCKED;
        tag.setId(bytes(new String(New_EPC, 0, New_EPC_LEN)));
        return 0;
    }

    public int Lock_Tag_Memory() {
        Tag tag = target();
        int status = access(tag);
        if (status != 0) return status;
        byte[] mask = {Kill_mask, Access_mask, EPC_mask, TID_mask, User_mask};
        byte[] action = {Kill_action, Access_action, EPC_action, TID_action, User_action};
        for (int i = 0; i < mask.length; i++) {
            if (mask[i] != '0' && action[i] != '0') tag.locked[i] = true;
        }
        return 0;
    }

    public int MS_Lock_Tag() {
        return Lock_Tag_Memory();
    }

    private boolean open(int handle) {
        return handle >= 0 && handle == openHandle;
    }

    private int setting(int handle, boolean valid) {
        return !open(handle) ? ERR_HANDLE : valid ? 0 : ERR_PARAM;
    }

    /** The first tag of protocol Tag_Type whose EPC (UID) starts with Mask_Len bytes of Mask. */
    private Tag target() {
        for (Tag tag : tags) {
            byte[] id = tag.id();
            if (tag.type == Tag_Type && Mask_Len <= id.length
                    && Arrays.equals(id, 0, Mask_Len, Mask, 0, Mask_Len)) return tag;
        }
        return null;
    }

    /** 0 when the reader is open, the tag answers and the access password fits. */
    private int access(Tag tag) {
        if (!open(Handle)) return ERR_HANDLE;
        if (tag == null) return ERR_NO_TAG;
        byte[] pwd = Arrays.copyOfRange(tag.bank[0], 4, 8);
        if (Arrays.equals(pwd, new byte[4])) return 0;
        return AccessPasswd != null && Arrays.equals(pwd, bytes(new String(AccessPasswd))) ? 0 : ERR_PASSWORD;
    }

    /** Writes the Write_Len bytes given as hex in Write_Buf to the bank from byte offset from. */
    private int write(Tag tag, int bank, int from) {
        byte[] data = bytes(new String(Write_Buf, 0, Write_Len * 2));
        if (tag.locked[bank == 0 ? (from < 4 ? 0 : 1) : bank + 1]) return ERR_LOCKED;
        if (from < 0 || from + data.length > tag.bank[bank].length) return ERR_RANGE;
        System.arraycopy(data, 0, tag.bank[bank], from, data.length);
        return 0;
    }

    private static String[] table(int m) {
        String[] rates = new String[BLF_KHZ.length];
        for (int i = 0; i < rates.length; i++) rates[i] = BLF_KHZ[i] / m + "kbps";
        return rates;
    }

    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
