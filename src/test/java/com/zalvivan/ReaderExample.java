/*
 * Walks a caller through one reader session: two C1G2 tags are placed in the field, the reader is
 * opened, and the tags are inventoried. One tag is selected, text is written to its USER bank and
 * read back, its TID is read, and the reader is closed. Inventory has to run before any tag
 * access.
 */
package com.zalvivan;

import com.zalvivan.bean.ResultInfo;
import com.zalvivan.service.IUHFService;
import com.zalvivan.service.impl.UHFServiceImpl;
import com.zalvivan.util.GlobalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The caller's part, on the simulated reader in stubs/: run it with
 * mvn -q test -Dtest=ReaderExample
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderExample {
    @Test
    public void run() {
        // two C1G2 tags in front of the antenna
        GlobalUtil.op.putTag(2, "300833B2DDD9014000000001", "E2801105200074A1");
        // The second tag differs only in its last EPC digit, so the later selection picks out
        // exactly one tag.
        GlobalUtil.op.putTag(2, "300833B2DDD9014000000002", "E2801105200074A2");

        IUHFService service = new UHFServiceImpl();
        service.setDeviceType(0);
        service.setTagType(2);
        System.out.println("connected: " + service.connected(0).getResult());
        System.out.println(service.getVersion());

        ResultInfo inventory = service.getEPCList(0);
        System.out.println("EPCs: " + inventory.getValues());
        service.saveSelectedEPC("300833B2DDD9014000000002");
        System.out.println("selected: " + service.getSelectedEPC());

        String text = "你好";
        // getString turns each character into four hex digits, which is one C1G2 block, so two
        // characters take two blocks.
        System.out.println("write USER: " + service.writeUser(0, "00000000", service.getString(text)).getResult());
        // The character count is passed as the block count, because each character fills one
        // block.
        ResultInfo read = service.readUser(0, "00000000", text.length());
        System.out.println("read USER: " + service.CodeToChinese(read.getResultValue()));
        System.out.println("TID: " + service.readTID("00000000").getResultValue());

        service.disConnected();
        // After disConnected, getVersion no longer reaches the reader and reports that a
        // connection is needed.
        System.out.println(service.getVersion());
    }
}
