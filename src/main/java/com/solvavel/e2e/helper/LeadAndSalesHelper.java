/*
 * Builds two static lists of status labels for lead and sales tracking. loadforc1 has to run
 * before either list is read, since both fields start as null, and every call replaces them with
 * fresh contents. The lead list holds coded labels grouped by prefix: C1 to C10, NI1 to NI8 and
 * NE1 to NE7. The sales list is derived from it through HelperUtils.appendToList and then extended
 * with stage labels.
 */
package com.solvavel.e2e.helper;

import java.util.ArrayList;

import unnamed.HelperUtils;

public class LeadAndSalesHelper {
    /**
     * Null until loadforc1 runs; afterwards it holds 25 labels, each beginning with its code.
     */
    public static ArrayList<String> leadStatListF1;
    /**
     * Null until loadforc1 assigns it from HelperUtils.appendToList, after which ten stage labels
     * are appended.
     */
    public static ArrayList<String> salesStagList;

    public static void loadforc1() {
        // A new list on each call, so repeated calls do not pile up duplicate entries in this
        // field.
        leadStatListF1 = new ArrayList<String>();
        leadStatListF1.add("C1- Không chắc - Đang băn khoăn về khoản vay");
        leadStatListF1.add("C2- Không chắc - Đang băn khoăn về lãi suất");
        leadStatListF1.add("C3- Không chắc - Cần tham khảo gia đình");
        leadStatListF1.add("C4- Không chắc - Suy nghĩ khoản vay có bảo hiểm");
        leadStatListF1.add("C5- Không chắc - Khả năng trả khoản vay");
        leadStatListF1.add("C6- Không chắc - Cần chuẩn bị giấy tờ");
        leadStatListF1.add("C7- Không chắc - Suy nghĩ mục đích sử dụng khoản vay");
        leadStatListF1.add("C8- Số điện thoại không có thực");
        leadStatListF1.add("C9- Đang bận - Không thể nói chuyện");
        leadStatListF1.add("C10- Không nghe máy");

        // NI1 to NI8 follow the ten C codes; NI8 is the label passed again to appendToList below.
        leadStatListF1.add("NI1- Lãi suất cao");
        leadStatListF1.add("NI2- Khoản vay thấp");
        leadStatListF1.add("NI3- Thời hạn vay quá dài/ngắn");
        leadStatListF1.add("NI4- Thủ tục lâu/ phức tạp");
        leadStatListF1.add("NI5- Nhận được đề nghị cho vay khác");
        leadStatListF1.add("NI6- Không có nhu cầu");
        leadStatListF1.add("NI7- Có thành kiến về dịch vụ của Example Bank/ Sample Finance");
        leadStatListF1.add("NI8- Không nghe máy- Sau 3 lần theo dõi");

        // NE1 to NE7 close the lead list, making the total 25 entries.
        leadStatListF1.add("NE1- KH quá tuổi vay/ chưa đến tuổi vay");
        leadStatListF1.add("NE2- Đã có hồ sơ trong LG/CRC");
        leadStatListF1.add("NE3- CIC - Khoản vay tại SF");
        leadStatListF1.add("NE4- CIC khách hàng xấu/có nợ chú ý/Quan hệ với từ 3 TCTD trở lên");
        leadStatListF1.add("NE5- Không thể cung cấp đầy đủ giấy tờ");
        leadStatListF1.add("NE6- Cung cấp đủ giấy tờ nhưng không đủ tiêu chuẩn");
        leadStatListF1.add("NE7- Lý do khác");
        // salesStagList is taken from appendToList's result with leadStatListF1 and the NI8 label.
        salesStagList = HelperUtils.appendToList(leadStatListF1, "NI8- Không nghe máy- Sau 3 lần theo dõi");
        // The ten add calls that follow append stage labels in this order, after whatever
        // appendToList returned.
        salesStagList.add("Xử lý");
        salesStagList.add("Cuộc hẹn");
        salesStagList.add("N- Mới");
        salesStagList.add("F1- Theo dõi lần 1");
        salesStagList.add("F2- Theo dõi lần 2");
        salesStagList.add("F3- Theo dõi lần 3");
        salesStagList.add("NI- Không thích");
        salesStagList.add("NE- Không thỏa điều kiện");
        salesStagList.add("P- Xử lý");
        salesStagList.add("M- Kết quả cuộc hẹn");
    }

}
