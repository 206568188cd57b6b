/*
 * Builds one customer's periodic inspection form as a single-page PDF for the Android print
 * framework. The constructor can overwrite a copy of the shared name table with names read from
 * the myago table. The framework then calls onLayout, which creates a PrintedPdfDocument for the
 * chosen attributes and reports one page. Next it calls onWrite, which starts page 0, lets
 * drawPage fill it, writes the PDF to the supplied descriptor and closes the document. drawPage
 * reads each section's rows through the mkArys calls keyed by cid and draws text and table rules
 * in page points, with decideX turning a column number into an x coordinate. drawPage sets the
 * canvas field and myDrawCenter reads it, so myDrawCenter only works while a page is being drawn.
 */
package com.example.hoan;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

public class CustomDocumentPrintAdapter extends PrintDocumentAdapter {
    private final Context mContext;
    /**
     * Key passed to every mkArys call and used in the PDF file name. When ConfOption.hoanCenter is
     * set, its first three characters select the myago row here, and in drawPage it is split for
     * printing, so it must then be at least three characters long, and at least
     * ConfOption.cstm_keta long for the printed number.
     */
    private final String cid;
    /**
     * A copy of ConfOption.yago, so the names the constructor writes for this customer stay with
     * this print.
     */
    private final String[] yago = ConfOption.yago.clone();
    /**
     * Document being built. onLayout creates it, or onWrite does when it is null, and every exit
     * path of onWrite closes it and sets it back to null. It has package access, so other code in
     * this package can reach it.
     */
    PrintedPdfDocument mPdfDocument;
    /**
     * Attributes from the latest onLayout, kept so that onWrite can rebuild a document with the
     * same page size after an earlier write has closed and cleared mPdfDocument.
     */
    private PrintAttributes mAttributes;
    /**
     * Canvas of the page being filled. drawPage sets it and myDrawCenter draws on it, so it only
     * refers to a live page between drawPage starting and onWrite calling finishPage.
     */
    private Canvas canvas;

    public CustomDocumentPrintAdapter(Context context, String cid) {
        this.cid = cid;
        this.mContext = context;

        // The myago lookup runs only in this mode. Otherwise yago stays an unchanged copy of
        // ConfOption.yago, and drawPage later prints that copy's entries 2, 4 and 5 in the
        // header's right block.
        if (ConfOption.hoanCenter) {
            String sql = "select * from myago where _id=?";
            // The first three characters of cid are the only bind value for _id, so a cid shorter
            // than three characters throws StringIndexOutOfBoundsException before any query runs.
            // The query goes through the static HoanMainActivity.db handle on the calling thread.
            Cursor c = HoanMainActivity.db.rawQuery(sql, new String[]{cid.substring(0, 3)});
            // If no row matches, yago keeps the names ConfOption.yago holds. Index 0 is never
            // touched here.
            if (c.getCount() != 0) {
                // The cursor starts before the first row, so moveToFirst must come before any
                // getString. Only the first matching row is read; any further rows with the same
                // _id are ignored.
                c.moveToFirst();
                yago[1] = c.getString(c.getColumnIndex("yago1"));
                yago[2] = c.getString(c.getColumnIndex("yago2"));
                yago[3] = c.getString(c.getColumnIndex("yago3"));
                yago[4] = c.getString(c.getColumnIndex("yago4"));
                yago[5] = c.getString(c.getColumnIndex("yago5"));
            }
            // The cursor is closed on both paths, whether or not a row matched.
            c.close();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback,
                         Bundle extras) {
        // A new document is created on every layout call, before the cancellation check, using the
        // latest print attributes; the one an earlier layout left unwritten is closed.
        if (mPdfDocument != null) mPdfDocument.close();
        mPdfDocument = new PrintedPdfDocument(mContext, newAttributes);
        // Saved for onWrite. It rebuilds the document from these attributes when a write runs
        // after an earlier write has already closed and cleared mPdfDocument.
        mAttributes = newAttributes;
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo.Builder builder = new PrintDocumentInfo// build a page info
                .Builder(cid + ".pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(1);
        PrintDocumentInfo info = builder.build();
        // Passing true reports the layout as changed on every call, even when newAttributes equal
        // oldAttributes. The framework therefore treats any earlier written output as out of date.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pagesRange, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        // The document is set to null after every completed, failed or cancelled write, so a write
        // with no new layout before it starts a fresh one with the last layout's attributes.
        if(mPdfDocument ==null){mPdfDocument = new PrintedPdfDocument(mContext, mAttributes);}
        // Page 0 is the only page ever started, matching the single page reported in onLayout.
        // pagesRange is not used to choose which pages to draw.
        PdfDocument.Page page = mPdfDocument.startPage(0);
        if (cancellationSignal.isCanceled()) {
            callback.onWriteCancelled();
            // The page is finished before the document is closed, even on cancel, so close never
            // runs while a page is still open. The field is then cleared, and the next write
            // starts from a new document.
            mPdfDocument.finishPage(page);
            mPdfDocument.close();
            mPdfDocument = null;
            return;
        }
        // drawPage does all the database reads and drawing for the form on this page's canvas. It
        // must run before finishPage, because the canvas belongs to the open page.
        drawPage(page);
        mPdfDocument.finishPage(page);

        try {
            // Writes the finished page as PDF to the descriptor the framework passed in. An
            // IOException here goes to the catch below.
            mPdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            // The return skips onWriteFinished, but the finally block still runs: it closes the
            // document and sets the field to null on both the failure path and the success path.
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            mPdfDocument.close();
            mPdfDocument = null;
        }
        // Reached only after writeTo succeeded and the finally block has run. The requested ranges
        // are reported back exactly as they were passed in.
        callback.onWriteFinished(pagesRange);
    }

    // Centers text in a field of the given width (full-width characters count as two)
    private void myDrawCenter(String s, int field, int x, int y, Paint p) {
        // Null or empty text draws nothing and returns before canvas is touched, so blank cells
        // stay blank.
        if (s == null || s.equals("")) {
            return;
        }
        // getBytes uses the default charset, which is UTF-8 on Android. There each kana or kanji
        // takes three bytes and each ASCII character takes one, and s.length() counts each of them
        // as one char.
        int bytes = s.getBytes().length;
        int words = s.length();
        // Each three-byte character adds two bytes beyond its char count, so half of the total
        // surplus counts the wide characters. Example: "12良" has 3 chars and 5 bytes, which gives
        // jp = (5 - 3) / 2 = 1.
        int jp = (bytes - words) / 2;
        // The sum works out to words + jp: one unit for each ASCII character and two for each wide
        // one. Example: "12良" is 2 + 2 = 4 units.
        int fields = words - jp + jp * 2;
        int mm = 0;
        if (fields < field) {
            // Half of the spare units, rounded down by integer division, times 5 points per unit.
            // Example: field 8 with "12良" (4 units) gives ((8 - 4) / 2) * 5 = 10, so the text
            // starts at x + 10. With only one spare unit, mm is 0 and the text starts at x itself.
            mm = ((field - fields) / 2) * 5;
            canvas.drawText(s, x + mm, y, p);
        } else {
            // Text as wide as the field or wider starts 2 points into the cell. Any non-empty text
            // has at least one unit, so callers that pass a field of 1 (written 2 / 2) always get
            // this left-aligned placement.
            canvas.drawText(s, x + 2, y, p);
        }
    }

    private void drawPage(PdfDocument.Page page) {
        // Stored in the field so that every myDrawCenter call below draws on this same page.
        canvas = page.getCanvas();

        // decideX(0) is 25 and decideX(57) is 571, the form's left and right outer borders in
        // points. Y values in this method are plain points and go through no conversion.
        int leftX = decideX(0);
        // Most tables use 12-point rows. A row's text baseline sits 2 points above its lower rule,
        // e.g. the rule at 36 with the name text at alignY1 + 10 = 34.
        int topY = 22;
        int alignY1 = 24;
        int alignY2 = 36;
        int alignY3 = 48;
        int rightX = decideX(57);

        // mPaint draws the thin 0.5 rules and the 10-point values. penBlack keeps the default
        // black and draws the heavier 1.3 section borders. penWhite keeps the default fill style,
        // so drawRect with it paints solid white blocks.
        Paint mPaint = new Paint();
        mPaint.setStrokeWidth(0.5f);
        mPaint.setTextSize(10);
        Paint penBlack = new Paint();
        penBlack.setStrokeWidth(1.3f);
        Paint penWhite = new Paint();
        penWhite.setColor(Color.WHITE);

        Paint mPaintGray = new Paint();
        mPaintGray.setColor(Color.LTGRAY);
        Paint labelPaint = new Paint();
        labelPaint.setTextSize(10);

        // Inset, in points, from a cell's left rule to the start of its caption or value.
        int x1 = 2;

        // Row 0 of this result supplies the header's date (cell 0) and inspector (cell 1), so at
        // least one row with two cells is required. The same call runs again near the end for the
        // overall judgment text.
        String[][] sogoAry = MySogoHantei.mkArys(cid, "");
        String inspectionDate = sogoAry[0][0];
        String inspector = sogoAry[0][1];

        String[][] kihonAry = MyKihon.mkArys(cid, "");
        String[][] kihon3Ary = MyKihon3.mkArys(cid, "");
        // haAry is the first MyKihon row. Some of its cells are blanked in place below before they
        // are printed.
        final String[] haAry = kihonAry[0];
        final String[] xAry3 = kihon3Ary[0];
        // xAry3 feeds most of the storage block: cells 5 to 10 become named values, cells 11 to 17
        // and 18 to 23 fill the two centered columns, and cells 0 to 4 together with 26 make
        // chozou.
        final String horenTanto = xAry3[5];
        String senninbi = xAry3[6];
        String jugyoin = xAry3[7];
        final String kansi = xAry3[10];
        // The number in cell 8 comes first, then the fixed Japanese suffix; e.g. "1" prints as
        // "1年に1回以上". tenkenCycle is built the same way from cell 9.
        final String syuutiCycle = xAry3[8] + "年に1回以上";
        final String tenkenCycle = xAry3[9] + "年に1回以上";
        // The six %s slots take xAry3 cells 0, 1, 2, 3 and 4 in that order, then cell 26 last,
        // after the total label.
        final String chozou = String.format("　%s ： %s kg %s 本　%s kg %s 本 　合計 %s kg", xAry3[0], xAry3[1], xAry3[2], xAry3[3], xAry3[4], xAry3[26]);

        canvas.drawText("　バルクを除く1000kg未満の液化石油ガス設備　　　定 期 点 検 調 査", leftX, topY, mPaint);

        String cstmNo = cid;

        if (ConfOption.hoanCenter) {
            // In this mode the printed number is the first three characters, a hyphen, then
            // characters 3 up to ConfOption.cstm_keta. For example, "1234567" with cstm_keta 7
            // prints as "123-4567". A cid shorter than cstm_keta throws here.
            cstmNo = cid.substring(0, 3)+"-"+cid.substring(3, ConfOption.cstm_keta);
        }
        // decideX(40) + 2 is 410 and decideX(48) is 485; both texts share the title's baseline at
        // 22, above the heavy top rule at 24.
        canvas.drawText(cstmNo, decideX(40) + 2, topY, mPaint);
        canvas.drawText(inspectionDate, decideX(48), topY, mPaint);

        // Heavy top border of the form. The outer vertical borders drawn at the very end start
        // from this same y of 24.
        canvas.drawLine(leftX, alignY1, rightX, alignY1, penBlack);

        // 氏名・電話
        int lineX_m = decideX(4);
        // The name row is split at 63 (decideX(4)), 284 and 312 for the phone caption and value,
        // and 398 (decideX(39)). That last edge is also lineX4 below, and it closes the left block
        // of the header.
        int lineX_r = decideX(27);
        int lineX_r2 = decideX(30);
        int lineX_j = decideX(39);
        canvas.drawText("氏　名", leftX + x1, alignY1 + 10, labelPaint);
        canvas.drawText(haAry[3], lineX_m + x1, alignY1 + 10, mPaint);
        canvas.drawText("電話", lineX_r + x1, alignY1 + 10, labelPaint);
        canvas.drawText(haAry[5], lineX_r2 + x1, alignY1 + 10, mPaint);

        canvas.drawLine(lineX_m, alignY1, lineX_m, alignY2, mPaint);
        canvas.drawLine(lineX_r, alignY1, lineX_r, alignY2, mPaint);
        canvas.drawLine(lineX_r2, alignY1, lineX_r2, alignY2, mPaint);
        canvas.drawLine(lineX_j, alignY1, lineX_j, alignY2, mPaint);
        // This rule and the one at 48 stop at lineX_j. The right block from 398 to 571 stays open,
        // as the comment above yago[2] describes.
        canvas.drawLine(leftX, alignY2, lineX_j, alignY2, mPaint);

        // 住所
        String haAry6x = "";
        // The 〒 mark is added only when the postal-code cell is non-empty; otherwise the address
        // text starts with a single space. haAry[6] must not be null, or equals throws.
        if (!haAry[6].equals("")) {
            haAry6x = "〒" + haAry[6];
        }
        canvas.drawText("住　所", leftX + x1, alignY1 + 22, labelPaint);
        canvas.drawText(haAry6x + " " + haAry[25], lineX_m + x1, alignY1 + 22, mPaint);

        // The block to the right of lineX_j has no horizontal rules until y 96. yago[2], yago[4],
        // yago[5], the fixed caption and inspector are stacked there, one per 12-point row.
        myDrawCenter(yago[2], 16 * 2, lineX_j, alignY1 + 22, mPaint);
        canvas.drawLine(lineX_m, alignY2, lineX_m, alignY3, mPaint);
        canvas.drawLine(lineX_j, alignY2, lineX_j, alignY3, mPaint);
        canvas.drawLine(leftX, alignY3, lineX_j, alignY3, mPaint);

        // 販売店からの距離・緊急出動時間
        int lineX1 = decideX(10);
        int lineX2 = decideX(18);
        int lineX3 = decideX(29);
        int lineX4 = decideX(39);

        // A stored "0" or the literal text "NULL" is replaced by an empty string and written back
        // into haAry, so the cell prints " km" rather than "0 km".
        if (haAry[10].equals("0") || haAry[10].equals("NULL")) {
            haAry[10] = "";
        }
        canvas.drawText("販売店からの距離", leftX + x1, alignY1 + 34, labelPaint);
        // The field is 16 half-width units. "12 km" is 5 units, so it starts at lineX1 + ((16 - 5)
        // / 2) * 5 = lineX1 + 25.
        myDrawCenter(haAry[10] + " km", 16, lineX1, alignY1 + 34, mPaint);

        if (haAry[11].equals("0") || haAry[11].equals("NULL")) {
            haAry[11] = "";
        }
        canvas.drawText("緊急出動時間", lineX2 + x1, alignY1 + 34, labelPaint);
        // "30 分" counts 2 + 1 + 2 = 5 units, so in a field of 20 it starts at lineX3 + ((20 - 5) /
        // 2) * 5 = lineX3 + 35.
        myDrawCenter(haAry[11] + " 分", 20, lineX3, alignY1 + 34, mPaint);
        myDrawCenter(yago[4], 16 * 2, lineX4, alignY1 + 34, mPaint);

        // Each row rule in this block ends at lineX4, so the right block keeps no horizontal lines
        // until the full-width rule at 96.
        canvas.drawLine(leftX, 60, lineX4, 60, mPaint);

        // ConfOption.varLabel entries 1 to 12 give the captions for this block's left cells and
        // for the storage block, so that array needs at least 14 entries counting entry 13 used at
        // the end.
        canvas.drawText(ConfOption.varLabel[1], leftX + x1, alignY1 + 46, labelPaint);
        canvas.drawText(haAry[1], lineX1 + x1, alignY1 + 46, mPaint);
        canvas.drawText(ConfOption.varLabel[2], lineX2 + x1, alignY1 + 46, labelPaint);
        canvas.drawText(haAry[13], lineX3 + x1, alignY1 + 46, mPaint);
        // The white block covers any part of haAry[13], drawn just before, that ran past lineX4
        // into the right block. yago[5] is then drawn on the cleared area. The same order, value
        // first and then a white block right of it, repeats in the tables below.
        canvas.drawRect(lineX4, 60, rightX, 72, penWhite);
        myDrawCenter(yago[5], 16 * 2, lineX4, 70, mPaint);

        canvas.drawLine(leftX, 72, lineX4, 72, mPaint);

        canvas.drawText(ConfOption.varLabel[3], leftX + x1, alignY1 + 58, labelPaint);
        canvas.drawText(haAry[2], lineX1 + x1, alignY1 + 58, mPaint);
        canvas.drawText(ConfOption.varLabel[4], lineX2 + x1, alignY1 + 58, labelPaint);
        canvas.drawText(haAry[12], lineX3 + x1, alignY1 + 58, mPaint);
        // As above: this block covers overflow of haAry[12] before the fixed caption is centered
        // at baseline 82.
        canvas.drawRect(lineX4, 72, rightX, 84, penWhite);
        myDrawCenter("保安点検調査員", 16 * 2, lineX4, 82, mPaint);

        canvas.drawLine(leftX, 84, lineX4, 84, mPaint);

        // Blanked the same way as the distance and time cells, so only haAry[16] and a trailing
        // space remain when the stored value is "0" or "NULL".
        if (haAry[17].equals("0") || haAry[17].equals("NULL")) {
            haAry[17] = "";
        }
        canvas.drawText(ConfOption.varLabel[5], leftX + x1, alignY1 + 70, labelPaint);
        canvas.drawText(haAry[15], lineX1 + x1, alignY1 + 70, mPaint);
        canvas.drawText(ConfOption.varLabel[6], lineX2 + x1, alignY1 + 70, labelPaint);
        canvas.drawText(haAry[16] + " " + haAry[17], lineX3 + x1, alignY1 + 70, mPaint);
        myDrawCenter(inspector, 16 * 2, lineX4, alignY1 + 70, mPaint);

        // The first full-width rule below the top border. It closes the right block, which has its
        // caption, names and inspector stacked above it.
        canvas.drawLine(leftX, 96, rightX, 96, mPaint);

        // Drawn from 96 up to 48 after all the text, so the column lines lie on top of any value
        // that overflowed its cell.
        canvas.drawLine(lineX1, 96, lineX1, 48, mPaint);
        canvas.drawLine(lineX2, 96, lineX2, 48, mPaint);
        canvas.drawLine(lineX3, 96, lineX3, 48, mPaint);
        canvas.drawLine(lineX4, 96, lineX4, 48, mPaint);

        // 貯蔵設備
        int column1 = decideX(10);
        // column2 (197) and column3 (226) bound a narrow strip. The four single characters drawn
        // at 118, 136, 154 and 172 form one vertical caption there, because every row rule below
        // skips that strip.
        int column2 = decideX(18);
        int column3 = decideX(21);
        int column4 = decideX(28);
        int column5 = decideX(32);
        int column6 = decideX(43);
        int column7 = decideX(48);

        // The first row's value cell runs from column3 to column7 with no breaks and holds chozou.
        // The column4 to column6 rules only start at 108.
        canvas.drawText(ConfOption.varLabel[7], leftX + x1, 106, labelPaint);
        canvas.drawText(haAry[18], column1 + x1, 106, mPaint);
        canvas.drawText(chozou, column3 + x1, 106, mPaint);
        canvas.drawLine(leftX, 108, column2, 108, mPaint);
        // Rules on the right stop at column7 (485), so the cell from there to rightX is one tall
        // area for the fixed texts printed at 130, 154 and 178.
        canvas.drawLine(column3, 108, column7, 108, mPaint);

        canvas.drawText("　貯", column2 + x1, 118, labelPaint);
        canvas.drawText(ConfOption.varLabel[8], leftX + x1, 118, labelPaint);
        canvas.drawText(haAry[19], column1 + x1, 118, mPaint);
        canvas.drawText("設 置 場 所", column3 + x1, 118, labelPaint);
        // A field of 8 units fits short marks. A single wide character such as "良" (2 units)
        // starts at column4 + ((8 - 2) / 2) * 5 = column4 + 15.
        myDrawCenter(xAry3[11], 8, column4, 118, mPaint);
        canvas.drawLine(leftX, 120, column2, 120, mPaint);
        canvas.drawLine(column3, 120, column7, 120, mPaint);

        canvas.drawText(ConfOption.varLabel[9], leftX + x1, 130, labelPaint);
        canvas.drawText(horenTanto, column1 + x1, 130, mPaint);
        canvas.drawText("　蔵", column2 + x1, 136, labelPaint);
        canvas.drawText("隔　壁", column3 + x1, 130, labelPaint);
        myDrawCenter(xAry3[12], 8, column4, 130, mPaint);
        canvas.drawText("腐食防止措置", column5 + x1, 130, labelPaint);
        myDrawCenter(xAry3[18], 8, column6, 130, mPaint);
        // When LicenceCheck.Ok is false, an extra fixed text goes into the open cell right of
        // column7, here at 130 and again at 178.
        if(!LicenceCheck.Ok){
            canvas.drawText("　　体験版",column7+2,130,mPaint);
        }
        canvas.drawLine(leftX, 132, column2, 132, mPaint);
        canvas.drawLine(column3, 132, column7, 132, mPaint);

        canvas.drawText(ConfOption.varLabel[10], leftX + x1, 142, labelPaint);
        canvas.drawText(senninbi, column1 + x1, 142, mPaint);
        canvas.drawText("収　納　覆", column3 + x1, 142, labelPaint);
        myDrawCenter(xAry3[13], 8, column4, 142, mPaint);
        canvas.drawText("転倒転落防止措置", column5 + x1, 142, labelPaint);
        myDrawCenter(xAry3[19], 8, column6, 142, mPaint);
        canvas.drawLine(leftX, 144, column2, 144, mPaint);
        canvas.drawLine(column3, 144, column7, 144, mPaint);

        canvas.drawText(ConfOption.varLabel[11], leftX + x1, 154, labelPaint);
        canvas.drawText(jugyoin, column1 + x1, 154, mPaint);
        canvas.drawText("　設", column2 + x1, 154, labelPaint);
        canvas.drawText("上　部　覆", column3 + x1, 154, labelPaint);
        myDrawCenter(xAry3[14], 8, column4, 154, mPaint);
        canvas.drawText("火気２以上", column5 + x1, 154, labelPaint);
        myDrawCenter(xAry3[20], 8, column6, 154, mPaint);
        canvas.drawText("　　　印", column7 + x1, 154, mPaint);
        canvas.drawLine(leftX, 156, column2, 156, mPaint);
        canvas.drawLine(column3, 156, column7, 156, mPaint);

        canvas.drawText(ConfOption.varLabel[12], leftX + x1, 166, labelPaint);
        canvas.drawText(kansi, column1 + x1, 166, mPaint);
        canvas.drawText("　備", column2 + x1, 172, labelPaint);
        canvas.drawText("メータガス栓", column3 + x1, 166, labelPaint);
        myDrawCenter(xAry3[15], 8, column4, 166, mPaint);
        canvas.drawText("ドレン抜き", column5 + x1, 166, labelPaint);
        myDrawCenter(xAry3[21], 8, column6, 166, mPaint);
        canvas.drawLine(leftX, 168, column2, 168, mPaint);
        canvas.drawLine(column3, 168, column7, 168, mPaint);

        // The last two captions of this column are fixed Japanese texts rather than varLabel
        // entries.
        canvas.drawText("周知文書の配布周期", leftX + x1, 178, labelPaint);
        canvas.drawText(syuutiCycle, column1 + x1, 178, mPaint);
        canvas.drawText("中間ガス栓", column3 + x1, 178, labelPaint);
        myDrawCenter(xAry3[16], 8, column4, 178, mPaint);
        canvas.drawText("供給を中断しない設備", column5 + x1, 178, labelPaint);
        myDrawCenter(xAry3[22], 8, column6, 178, mPaint);
        if(!LicenceCheck.Ok){
            canvas.drawText("　　体験版",column7+2,178,mPaint);
        }
        canvas.drawLine(leftX, 180, column2, 180, mPaint);
        canvas.drawLine(column3, 180, column7, 180, mPaint);

        canvas.drawText("定期点検調査の周期", leftX + x1, 190, labelPaint);
        canvas.drawText(tenkenCycle, column1 + x1, 190, mPaint);
        canvas.drawText("気化装置", column3 + x1, 190, labelPaint);
        myDrawCenter(xAry3[17], 8, column4, 190, mPaint);
        canvas.drawText("危険標識", column5 + x1, 190, labelPaint);
        myDrawCenter(xAry3[23], 8, column6, 190, mPaint);

        // Heavy rule closing the storage block. The pressure section's column rules hang from this
        // line.
        canvas.drawLine(leftX, 192, rightX, 192, penBlack);

        // The vertical rules are drawn after all text and white blocks, so they stay on top.
        // column4 to column6 start at 108, which leaves the first row an unbroken cell from
        // column3 to column7 for the chozou text.
        canvas.drawLine(column1, 192, column1, 96, mPaint);
        canvas.drawLine(column2, 192, column2, 96, mPaint);
        canvas.drawLine(column3, 192, column3, 96, mPaint);
        canvas.drawLine(column4, 192, column4, 108, mPaint);
        canvas.drawLine(column5, 192, column5, 108, mPaint);
        canvas.drawLine(column6, 192, column6, 108, mPaint);
        canvas.drawLine(column7, 192, column7, 96, mPaint);

        canvas.drawLine(leftX, 204, column2, 204, mPaint);
        canvas.drawLine(column3, 204, column7, 204, mPaint);

        // 圧力検査
        int pr1 = decideX(3);
        int pr2 = decideX(9);
        int pr3 = decideX(15);
        int pr4 = decideX(20);
        int pr5 = decideX(31);
        int pr6 = decideX(36);
        int pr7 = decideX(41);
        int pr8 = decideX(46);
        int pr9 = decideX(51);
        int pr10 = decideX(54);

        // Only the first row of this result is printed, so at least one row with cells 2 to 13 is
        // required.
        String[][] kojiAry = MyKoji.mkArys(cid, "4", "");
        final String[] koAry = kojiAry[0];

        canvas.drawText("圧力", leftX + x1, 202, labelPaint);
        canvas.drawText("　供給管", pr1 + x1, 202, labelPaint);
        canvas.drawText("　配　管", pr2 + x1, 202, labelPaint);
        canvas.drawText("試験内容", pr3 + x1, 202, labelPaint);
        canvas.drawText("　　　試験器具", pr4 + x1, 202, labelPaint);
        canvas.drawText("試験圧力", pr5 + x1, 202, labelPaint);
        canvas.drawText("終了圧力", pr6 + x1, 202, labelPaint);
        // This caption is placed 10 points into its cell instead of the usual 2.
        canvas.drawText("圧力差", pr7 + 10, 202, labelPaint);
        canvas.drawText("保持時間", pr8 + x1, 202, labelPaint);
        canvas.drawText(" 漏れ", pr9 + x1, 202, labelPaint);
        canvas.drawText(" 判定", pr10 + x1, 202, labelPaint);

        canvas.drawLine(pr1, 204, rightX, 204, mPaint);

        canvas.drawText("検査", leftX + x1, 214, labelPaint);
        // Full-width ｍ becomes ASCII m and spaces are removed before centering. "1.5 ｍ" (6 units)
        // becomes "1.5m" (4 units) and starts at pr1 + ((11 - 4) / 2) * 5 = pr1 + 15.
        myDrawCenter(koAry[12].replaceAll("ｍ", "m").replaceAll(" ", ""), 22 / 2, pr1, 214, mPaint);
        myDrawCenter(koAry[13].replaceAll("ｍ", "m").replaceAll(" ", ""), 22 / 2, pr2, 214, mPaint);
        canvas.drawText(koAry[2], pr3 + x1, 214, mPaint);
        canvas.drawText(koAry[3], pr4 + x1, 214, mPaint);
        // The kPa suffix and spaces are stripped, so "2.0 kPa" prints as "2.0" and is centered as
        // 3 units in a field of 10.
        myDrawCenter(koAry[4].replaceAll("kPa", "").replaceAll(" ", ""), 20 / 2, pr5, 214, mPaint);
        myDrawCenter(koAry[5].replaceAll("kPa", "").replaceAll(" ", ""), 20 / 2, pr6, 214, mPaint);
        myDrawCenter(koAry[6].replaceAll("kPa", "").replaceAll(" ", ""), 20 / 2, pr7, 214, mPaint);
        myDrawCenter(koAry[7], 20 / 2, pr8, 214, mPaint);
        myDrawCenter(koAry[8], 12 / 2, pr9, 214, mPaint);
        myDrawCenter(koAry[9], 12 / 2, pr10, 214, mPaint);

        canvas.drawLine(leftX, 216, rightX, 216, penBlack);

        // Column rules span the header and the data row, from the heavy rule at 216 up to 192.
        canvas.drawLine(pr1, 216, pr1, 192, mPaint);
        canvas.drawLine(pr2, 216, pr2, 192, mPaint);
        canvas.drawLine(pr3, 216, pr3, 192, mPaint);
        canvas.drawLine(pr4, 216, pr4, 192, mPaint);
        canvas.drawLine(pr5, 216, pr5, 192, mPaint);
        canvas.drawLine(pr6, 216, pr6, 192, mPaint);
        canvas.drawLine(pr7, 216, pr7, 192, mPaint);
        canvas.drawLine(pr8, 216, pr8, 192, mPaint);
        canvas.drawLine(pr9, 216, pr9, 192, mPaint);
        canvas.drawLine(pr10, 216, pr10, 192, mPaint);

        // 外観検査（露出部）
        int ga1 = decideX(6);
        int ga2 = decideX(11);
        int ga3 = decideX(26);
        int ga4 = decideX(30);
        int ga5 = decideX(34);
        int ga6 = decideX(39);
        int ga7 = decideX(44);
        int ga8 = decideX(49);
        int ga9 = decideX(53);
        String[][] gaikanAry = MyGaikan.mkArys(cid, "");

        canvas.drawText("　　　　ガス管の種類", ga2 + x1, 226, labelPaint);
        // These captions are drawn at the column edge with no inset. The leading full-width space
        // in each one provides the gap.
        canvas.drawText("　腐食", ga3, 226, labelPaint);
        canvas.drawText("　割れ", ga4, 226, labelPaint);
        canvas.drawText("　つぶれ", ga5, 226, labelPaint);
        canvas.drawText("　防食", ga6, 226, labelPaint);
        canvas.drawText("　バルブ", ga7, 226, labelPaint);
        canvas.drawText("　固定", ga8, 226, labelPaint);
        canvas.drawText("　判定", ga9, 226, labelPaint);

        canvas.drawLine(ga1, 228, rightX, 228, mPaint);

        canvas.drawText("外観検査", leftX + x1 + 5, 244, labelPaint);
        canvas.drawText("集合装置", ga1 + x1, 238, labelPaint);
        // Rows 0, 1 and 2 are read by index with no length check, so the call must return at least
        // three rows, each with cells 2 to 9.
        final String[] gaaryZ = gaikanAry[0];
        canvas.drawText(gaaryZ[2], ga2 + x1, 238, mPaint);
        myDrawCenter(gaaryZ[3], 16 / 2, ga3, 238, mPaint);
        myDrawCenter(gaaryZ[4], 16 / 2, ga4, 238, mPaint);
        myDrawCenter(gaaryZ[5], 20 / 2, ga5, 238, mPaint);
        myDrawCenter(gaaryZ[6], 20 / 2, ga6, 238, mPaint);
        myDrawCenter(gaaryZ[7], 20 / 2, ga7, 238, mPaint);
        myDrawCenter(gaaryZ[8], 16 / 2, ga8, 238, mPaint);
        myDrawCenter(gaaryZ[9], 16 / 2, ga9, 238, mPaint);

        canvas.drawLine(ga1, 240, rightX, 240, mPaint);

        final String[] gaaryK = gaikanAry[1];
        canvas.drawText("供給管", ga1 + x1, 250, labelPaint);
        canvas.drawText(gaaryK[2], ga2 + x1, 250, mPaint);
        myDrawCenter(gaaryK[3], 16 / 2, ga3, 250, mPaint);
        myDrawCenter(gaaryK[4], 16 / 2, ga4, 250, mPaint);
        myDrawCenter(gaaryK[5], 20 / 2, ga5, 250, mPaint);
        myDrawCenter(gaaryK[6], 20 / 2, ga6, 250, mPaint);
        myDrawCenter(gaaryK[7], 20 / 2, ga7, 250, mPaint);
        myDrawCenter(gaaryK[8], 16 / 2, ga8, 250, mPaint);
        myDrawCenter(gaaryK[9], 16 / 2, ga9, 250, mPaint);

        canvas.drawLine(ga1, 252, rightX, 252, mPaint);

        final String[] gaaryH = gaikanAry[2];
        canvas.drawText("配　管", ga1 + x1, 262, labelPaint);
        canvas.drawText(gaaryH[2], ga2 + x1, 262, mPaint);
        myDrawCenter(gaaryH[3], 16 / 2, ga3, 262, mPaint);
        myDrawCenter(gaaryH[4], 16 / 2, ga4, 262, mPaint);
        myDrawCenter(gaaryH[5], 20 / 2, ga5, 262, mPaint);
        myDrawCenter(gaaryH[6], 20 / 2, ga6, 262, mPaint);
        myDrawCenter(gaaryH[7], 20 / 2, ga7, 262, mPaint);
        myDrawCenter(gaaryH[8], 16 / 2, ga8, 262, mPaint);
        myDrawCenter(gaaryH[9], 16 / 2, ga9, 262, mPaint);

        canvas.drawLine(leftX, 264, rightX, 264, penBlack);

        canvas.drawLine(ga1, 264, ga1, 216, mPaint);
        canvas.drawLine(ga2, 264, ga2, 216, mPaint);
        canvas.drawLine(ga3, 264, ga3, 216, mPaint);
        canvas.drawLine(ga4, 264, ga4, 216, mPaint);
        canvas.drawLine(ga5, 264, ga5, 216, mPaint);
        canvas.drawLine(ga6, 264, ga6, 216, mPaint);
        canvas.drawLine(ga7, 264, ga7, 216, mPaint);
        canvas.drawLine(ga8, 264, ga8, 216, mPaint);
        canvas.drawLine(ga9, 264, ga9, 216, mPaint);

        // 外観検査（埋設管）
        int ma1 = decideX(6);
        int ma2 = decideX(11);
        int ma3 = decideX(23);
        int ma4 = decideX(29);
        int ma5 = decideX(34);
        int ma6 = decideX(40);
        int ma7 = decideX(45);
        int ma8 = decideX(48);
        int ma9 = decideX(51);
        int ma10 = decideX(54);
        String[][] maisetuAry = MyMaisetu2.mkArys(cid, "");

        canvas.drawText("外観検査", leftX + x1 + 5, 280, labelPaint);
        canvas.drawText("　　ガス管の種類", ma2 + x1, 274, labelPaint);
        canvas.drawText("　埋設部", ma3 + x1, 274, labelPaint);
        canvas.drawText("地盤沈下", ma4 + x1, 274, labelPaint);
        canvas.drawText("地下ピット", ma5 + x1, 274, labelPaint);
        canvas.drawText("土壌影響", ma6 + x1, 274, labelPaint);
        canvas.drawText("腐食", ma7 + x1, 274, labelPaint);
        canvas.drawText("割れ", ma8 + x1, 274, labelPaint);
        canvas.drawText("防食", ma9 + x1, 274, labelPaint);
        canvas.drawText("判定", ma10 + x1, 274, labelPaint);

        canvas.drawLine(ma1, 276, rightX, 276, mPaint);

        canvas.drawText("供給管", ma1 + x1, 286, labelPaint);
        final String[] maAry = maisetuAry[0];
        canvas.drawText(maAry[2], ma2 + x1, 286, mPaint);
        canvas.drawText(maAry[11], ma3 + x1, 286, mPaint);
        // Covers overflow of maAry[11], drawn at ma3, into the ma4 to ma6 cells. It spans 277 to
        // 288, so it stays clear of the rule at 276, and the rule at 288 is drawn afterwards.
        canvas.drawRect(ma4, 277, ma6, 288, penWhite);
        myDrawCenter(maAry[4], 20 / 2, ma4, 286, mPaint);
        myDrawCenter(maAry[5], 24 / 2, ma5, 286, mPaint);
        myDrawCenter(maAry[6], 20 / 2, ma6, 286, mPaint);
        myDrawCenter(maAry[7], 12 / 2, ma7, 286, mPaint);
        myDrawCenter(maAry[8], 12 / 2, ma8, 286, mPaint);
        myDrawCenter(maAry[9], 12 / 2, ma9, 286, mPaint);
        myDrawCenter(maAry[10], 12 / 2, ma10, 286, mPaint);

        canvas.drawLine(ma1, 288, rightX, 288, mPaint);

        canvas.drawText("　埋設管", leftX + x1, 292, labelPaint);
        canvas.drawText("配　管", ma1 + x1, 298, labelPaint);
        final String[] maAry2 = maisetuAry[1];
        canvas.drawText(maAry2[2], ma2 + x1, 298, mPaint);
        canvas.drawText(maAry2[11], ma3 + x1, 298, mPaint);
        canvas.drawRect(ma4, 289, ma6, 300, penWhite);
        myDrawCenter(maAry2[4], 20 / 2, ma4, 298, mPaint);
        myDrawCenter(maAry2[5], 24 / 2, ma5, 298, mPaint);
        myDrawCenter(maAry2[6], 20 / 2, ma6, 298, mPaint);
        myDrawCenter(maAry2[7], 12 / 2, ma7, 298, mPaint);
        myDrawCenter(maAry2[8], 12 / 2, ma8, 298, mPaint);
        myDrawCenter(maAry2[9], 12 / 2, ma9, 298, mPaint);
        myDrawCenter(maAry2[10], 12 / 2, ma10, 298, mPaint);

        canvas.drawLine(leftX, 300, rightX, 300, penBlack);
        canvas.drawLine(ma1, 300, ma1, 264, mPaint);
        canvas.drawLine(ma2, 300, ma2, 264, mPaint);
        canvas.drawLine(ma3, 300, ma3, 264, mPaint);
        canvas.drawLine(ma4, 300, ma4, 264, mPaint);
        canvas.drawLine(ma5, 300, ma5, 264, mPaint);
        canvas.drawLine(ma6, 300, ma6, 264, mPaint);
        canvas.drawLine(ma7, 300, ma7, 264, mPaint);
        canvas.drawLine(ma8, 300, ma8, 264, mPaint);
        canvas.drawLine(ma9, 300, ma9, 264, mPaint);
        canvas.drawLine(ma10, 300, ma10, 264, mPaint);

        // 調整器種別
        int reg1 = decideX(6);
        int reg2 = decideX(11);
        int reg3 = decideX(16);
        int reg4 = decideX(19);
        int reg5 = decideX(25);
        int reg6 = decideX(29);
        int reg7 = decideX(33);
        int reg8 = decideX(38);
        int reg9 = decideX(41);
        int reg10 = decideX(44);
        int reg11 = decideX(47);
        int reg12 = decideX(50);
        int reg13 = decideX(54);

        canvas.drawText("調整器種別", leftX + x1, 310, labelPaint);
        canvas.drawText("　メーカ", reg1 + x1, 310, labelPaint);
        canvas.drawText("　型式", reg2 + x1, 310, labelPaint);
        canvas.drawText("流量", reg3 + x1, 310, labelPaint);
        canvas.drawText("燃焼器入口", reg4 + x1, 310, labelPaint);
        canvas.drawText("調整圧", reg5 + x1, 310, labelPaint);
        canvas.drawText("閉塞圧", reg6 + x1, 310, labelPaint);
        canvas.drawText("製造年月", reg7 + x1, 310, labelPaint);
        canvas.drawText("腐食", reg8 + x1, 310, labelPaint);
        canvas.drawText("割れ", reg9 + x1, 310, labelPaint);
        canvas.drawText("漏れ", reg10 + x1, 310, labelPaint);
        canvas.drawText("緩み", reg11 + x1, 310, labelPaint);
        canvas.drawText("老朽化", reg12 + x1, 310, labelPaint);
        canvas.drawText("判定", reg13 + x1, 310, labelPaint);
        canvas.drawLine(leftX, 312, rightX, 312, mPaint);

        String[][] regAry = MyReg.mkArys(cid, "");
        if (!regAry[0][0].equals("データがありません")) {
            final String[] reAry = regAry[0];
            // The first value is centered from leftX itself in a 12-unit field, within the cell
            // left of reg1.
            myDrawCenter(reAry[1], 24 / 2, leftX, 322, mPaint);
            myDrawCenter(reAry[2], 16 / 2, reg1, 322, mPaint);
            // Clears reg2 to reg5 after reAry[2] is drawn in the reg1 cell, so a long value there
            // does not show through the next three columns.
            canvas.drawRect(reg2, 313, reg5, 324, penWhite);
            myDrawCenter(reAry[3], 20 / 2, reg2, 322, mPaint);
            myDrawCenter(reAry[4], 12 / 2, reg3, 322, mPaint);
            myDrawCenter(reAry[5], 24 / 2, reg4, 322, mPaint);
            myDrawCenter(reAry[6], 16 / 2, reg5, 322, mPaint);
            myDrawCenter(reAry[7], 16 / 2, reg6, 322, mPaint);
            myDrawCenter(reAry[8], 20 / 2, reg7, 322, mPaint);
            myDrawCenter(reAry[10], 12 / 2, reg8, 322, mPaint);
            myDrawCenter(reAry[11], 12 / 2, reg9, 322, mPaint);
            myDrawCenter(reAry[12], 12 / 2, reg10, 322, mPaint);
            myDrawCenter(reAry[13], 12 / 2, reg11, 322, mPaint);
            myDrawCenter(reAry[14], 12 / 2, reg12, 322, mPaint);
            myDrawCenter(reAry[15], 12 / 2, reg13, 322, mPaint);
        }
        canvas.drawLine(leftX, 324, rightX, 324, mPaint);
        // Only index 1 is read here, so any regulator rows after the second are not printed.
        if (regAry.length > 1) {
            int i = 1;
            final String[] reAry = regAry[i];
            myDrawCenter(reAry[1], 24 / 2, leftX, 334, mPaint);
            myDrawCenter(reAry[2], 16 / 2, reg1, 334, mPaint);
            canvas.drawRect(reg2, 325, reg5, 336, penWhite);
            myDrawCenter(reAry[3], 20 / 2, reg2, 334, mPaint);
            myDrawCenter(reAry[4], 12 / 2, reg3, 334, mPaint);
            myDrawCenter(reAry[5], 24 / 2, reg4, 334, mPaint);
            myDrawCenter(reAry[6], 16 / 2, reg5, 334, mPaint);
            myDrawCenter(reAry[7], 16 / 2, reg6, 334, mPaint);
            myDrawCenter(reAry[8], 20 / 2, reg7, 334, mPaint);
            myDrawCenter(reAry[10], 12 / 2, reg8, 334, mPaint);
            myDrawCenter(reAry[11], 12 / 2, reg9, 334, mPaint);
            myDrawCenter(reAry[12], 12 / 2, reg10, 334, mPaint);
            myDrawCenter(reAry[13], 12 / 2, reg11, 334, mPaint);
            myDrawCenter(reAry[14], 12 / 2, reg12, 334, mPaint);
            myDrawCenter(reAry[15], 12 / 2, reg13, 334, mPaint);
        }
        canvas.drawLine(leftX, 336, rightX, 336, penBlack);
        canvas.drawLine(reg1, 336, reg1, 300, mPaint);
        canvas.drawLine(reg2, 336, reg2, 300, mPaint);
        canvas.drawLine(reg3, 336, reg3, 300, mPaint);
        canvas.drawLine(reg4, 336, reg4, 300, mPaint);
        canvas.drawLine(reg5, 336, reg5, 300, mPaint);
        canvas.drawLine(reg6, 336, reg6, 300, mPaint);
        canvas.drawLine(reg7, 336, reg7, 300, mPaint);
        canvas.drawLine(reg8, 336, reg8, 300, mPaint);
        canvas.drawLine(reg9, 336, reg9, 300, mPaint);
        canvas.drawLine(reg10, 336, reg10, 300, mPaint);
        canvas.drawLine(reg11, 336, reg11, 300, mPaint);
        canvas.drawLine(reg12, 336, reg12, 300, mPaint);
        canvas.drawLine(reg13, 336, reg13, 300, mPaint);

        // 供給設備　接続管
        int supX1 = decideX(21);
        int supX2 = decideX(26);
        int supX3 = decideX(30);
        int supX4 = decideX(36);
        int supX5 = decideX(40);
        int supX6 = decideX(44);
        int supX7 = decideX(48);
        int supX8 = decideX(53);

        canvas.drawText("供給設備　接続管", leftX + x1, 346, labelPaint);
        canvas.drawText("長さｍ", supX1 + x1 + 5, 346, labelPaint);
        canvas.drawText("本数", supX2 + x1 + 5, 346, labelPaint);
        canvas.drawText("製造年月", supX3 + x1 + 5, 346, labelPaint);
        canvas.drawText("腐食", supX4 + x1 + 5, 346, labelPaint);
        canvas.drawText("割れ", supX5 + x1 + 5, 346, labelPaint);
        canvas.drawText("漏れ", supX6 + x1 + 5, 346, labelPaint);
        canvas.drawText("老朽化", supX7 + x1 + 5, 346, labelPaint);
        canvas.drawText("判定", supX8 + x1 + 5, 346, labelPaint);

        canvas.drawLine(leftX, 348, rightX, 348, mPaint);
        String[][] stzkAry = MyStzk.mkArys(cid, "");

        // A first cell holding データがありません is treated as no row, so only the rules are drawn. The
        // later rows are checked by array length alone.
        if (!stzkAry[0][0].equals("データがありません")) {
            final String[] stAry = stzkAry[0];
            canvas.drawText(stAry[1], leftX + x1, 358, mPaint);
            myDrawCenter(stAry[2].replaceAll("ｍ", "").replaceAll(" ", ""), 20 / 2, supX1, 358, mPaint);
            myDrawCenter(stAry[3].replaceAll("本", "").replaceAll(" ", ""), 16 / 2, supX2, 358, mPaint);
            myDrawCenter(stAry[4], 24 / 2, supX3, 358, mPaint);
            myDrawCenter(stAry[6], 16 / 2, supX4, 358, mPaint);
            myDrawCenter(stAry[7], 16 / 2, supX5, 358, mPaint);
            myDrawCenter(stAry[8], 16 / 2, supX6, 358, mPaint);
            myDrawCenter(stAry[9], 20 / 2, supX7, 358, mPaint);
            myDrawCenter(stAry[10], 16 / 2, supX8, 358, mPaint);
        }
        canvas.drawLine(leftX, 360, rightX, 360, mPaint);
        if (stzkAry.length > 1) {
            int i = 1;
            final String[] stAry = stzkAry[i];
            canvas.drawText(stAry[1], leftX + x1, 370, mPaint);
            myDrawCenter(stAry[2].replaceAll("ｍ", "").replaceAll(" ", ""), 20 / 2, supX1, 370, mPaint);
            myDrawCenter(stAry[3].replaceAll("本", "").replaceAll(" ", ""), 16 / 2, supX2, 370, mPaint);
            myDrawCenter(stAry[4], 24 / 2, supX3, 370, mPaint);
            myDrawCenter(stAry[6], 16 / 2, supX4, 370, mPaint);
            myDrawCenter(stAry[7], 16 / 2, supX5, 370, mPaint);
            myDrawCenter(stAry[8], 16 / 2, supX6, 370, mPaint);
            myDrawCenter(stAry[9], 20 / 2, supX7, 370, mPaint);
            myDrawCenter(stAry[10], 16 / 2, supX8, 370, mPaint);
        }
        canvas.drawLine(leftX, 372, rightX, 372, mPaint);
        if (stzkAry.length > 2) {
            int i = 2;
            final String[] stAry = stzkAry[i];
            canvas.drawText(stAry[1], leftX + x1, 382, mPaint);
            myDrawCenter(stAry[2].replaceAll("ｍ", "").replaceAll(" ", ""), 20 / 2, supX1, 382, mPaint);
            myDrawCenter(stAry[3].replaceAll("本", "").replaceAll(" ", ""), 16 / 2, supX2, 382, mPaint);
            myDrawCenter(stAry[4], 24 / 2, supX3, 382, mPaint);
            myDrawCenter(stAry[6], 16 / 2, supX4, 382, mPaint);
            myDrawCenter(stAry[7], 16 / 2, supX5, 382, mPaint);
            myDrawCenter(stAry[8], 16 / 2, supX6, 382, mPaint);
            myDrawCenter(stAry[9], 20 / 2, supX7, 382, mPaint);
            myDrawCenter(stAry[10], 16 / 2, supX8, 382, mPaint);
        }
        canvas.drawLine(leftX, 384, rightX, 384, penBlack);
        canvas.drawLine(supX1, 384, supX1, 336, mPaint);
        canvas.drawLine(supX2, 384, supX2, 336, mPaint);
        canvas.drawLine(supX3, 384, supX3, 336, mPaint);
        canvas.drawLine(supX4, 384, supX4, 336, mPaint);
        canvas.drawLine(supX5, 384, supX5, 336, mPaint);
        canvas.drawLine(supX6, 384, supX6, 336, mPaint);
        canvas.drawLine(supX7, 384, supX7, 336, mPaint);
        canvas.drawLine(supX8, 384, supX8, 336, mPaint);

        // 安全機器
        int an1 = decideX(19);
        int an2 = decideX(30);
        int an3 = decideX(36);
        int an4 = decideX(40);
        int an5 = decideX(44);
        int an6 = decideX(48);
        int an7 = decideX(53);

        canvas.drawText("安全機器", leftX + x1, 394, labelPaint);
        canvas.drawText("　　　メーカ", an1 + x1 + 5, 394, labelPaint);
        canvas.drawText("製造年月", an2 + x1 + 5, 394, labelPaint);
        canvas.drawText("腐食", an3 + x1 + 5, 394, labelPaint);
        canvas.drawText("割れ", an4 + x1 + 5, 394, labelPaint);
        canvas.drawText("漏れ", an5 + x1 + 5, 394, labelPaint);
        canvas.drawText("老朽化", an6 + x1 + 5, 394, labelPaint);
        canvas.drawText("判定", an7 + x1 + 5, 394, labelPaint);

        canvas.drawLine(leftX, 396, rightX, 396, mPaint);
        String[][] safeAry = MySafe.mkArys(cid, "");
        if (!safeAry[0][0].equals("データがありません")) {
            final String[] sfAry = safeAry[0];
            canvas.drawText(sfAry[1], leftX + x1, 406, mPaint);
            canvas.drawText(sfAry[2], an1 + x1, 406, mPaint);
            canvas.drawText(sfAry[3], an2 + x1 + 5, 406, mPaint);
            canvas.drawText(sfAry[5], an3 + 15, 406, mPaint);
            canvas.drawText(sfAry[6], an4 + 15, 406, mPaint);
            canvas.drawText(sfAry[7], an5 + 15, 406, mPaint);
            canvas.drawText(sfAry[8], an6 + 15, 406, mPaint);
            canvas.drawText(sfAry[9], an7 + 15, 406, mPaint);
        }
        canvas.drawLine(leftX, 408, rightX, 408, mPaint);
        if (safeAry.length > 1) {
            int i = 1;
            final String[] sfAry = safeAry[i];
            canvas.drawText(sfAry[1], leftX + x1, 418, mPaint);
            canvas.drawText(sfAry[2], an1 + x1, 418, mPaint);
            canvas.drawText(sfAry[3], an2 + x1 + 5, 418, mPaint);
            canvas.drawText(sfAry[5], an3 + 15, 418, mPaint);
            canvas.drawText(sfAry[6], an4 + 15, 418, mPaint);
            canvas.drawText(sfAry[7], an5 + 15, 418, mPaint);
            canvas.drawText(sfAry[8], an6 + 15, 418, mPaint);
            canvas.drawText(sfAry[9], an7 + 15, 418, mPaint);
        }
        canvas.drawLine(leftX, 420, rightX, 420, mPaint);
        if (safeAry.length > 2) {
            int i = 2;
            final String[] sfAry = safeAry[i];
            canvas.drawText(sfAry[1], leftX + x1, 430, mPaint);
            canvas.drawText(sfAry[2], an1 + x1, 430, mPaint);
            canvas.drawText(sfAry[3], an2 + x1 + 5, 430, mPaint);
            canvas.drawText(sfAry[5], an3 + 15, 430, mPaint);
            canvas.drawText(sfAry[6], an4 + 15, 430, mPaint);
            canvas.drawText(sfAry[7], an5 + 15, 430, mPaint);
            canvas.drawText(sfAry[8], an6 + 15, 430, mPaint);
            canvas.drawText(sfAry[9], an7 + 15, 430, mPaint);
        }

        canvas.drawLine(leftX, 432, rightX, 432, penBlack);

        canvas.drawLine(an1, 432, an1, 384, mPaint);
        canvas.drawLine(an2, 432, an2, 384, mPaint);
        canvas.drawLine(an3, 432, an3, 384, mPaint);
        canvas.drawLine(an4, 432, an4, 384, mPaint);
        canvas.drawLine(an5, 432, an5, 384, mPaint);
        canvas.drawLine(an6, 432, an6, 384, mPaint);
        canvas.drawLine(an7, 432, an7, 384, mPaint);

        // ガスメータ
        int ms1 = decideX(6);
        int ms2 = decideX(13);
        int ms3 = decideX(18);
        int ms4 = decideX(24);
        int ms5 = decideX(27);
        int ms6 = decideX(31);
        int ms7 = decideX(36);
        int ms8 = decideX(39);
        int ms9 = decideX(42);
        int ms10 = decideX(45);
        int ms11 = decideX(48);
        int ms12 = decideX(53);

        canvas.drawText("ガスメータ", leftX + x1, 442, labelPaint);
        canvas.drawText("　メーカ", ms1 + x1 + 5, 442, labelPaint);
        canvas.drawText("製造番号", ms2 + x1, 442, labelPaint);
        canvas.drawText("　型式", ms3 + x1 + 5, 442, labelPaint);
        canvas.drawText("入口", ms4 + x1, 442, labelPaint);
        canvas.drawText("流量", ms5 + x1 + 5, 442, labelPaint);
        canvas.drawText("交換期限", ms6 + x1, 442, labelPaint);
        canvas.drawText("腐食", ms7 + x1, 442, labelPaint);
        canvas.drawText("割れ", ms8 + x1, 442, labelPaint);
        canvas.drawText("漏れ", ms9 + x1, 442, labelPaint);
        canvas.drawText("緩み", ms10 + x1, 442, labelPaint);
        canvas.drawText("警報表示", ms11 + x1, 442, labelPaint);
        canvas.drawText("判定", ms12 + x1 + 5, 442, labelPaint);

        canvas.drawLine(leftX, 444, rightX, 444, mPaint);
        String[][] mAry = MyMeter.mkArys(cid, "");

        if (!mAry[0][0].equals("データがありません")) {
            final String[] meAry = mAry[0];
            myDrawCenter(meAry[1], 24 / 2, leftX, 454, mPaint);
            myDrawCenter(meAry[2], 24 / 2, ms1, 454, mPaint);
            myDrawCenter(meAry[3], 2 / 2, ms2, 454, mPaint);
            myDrawCenter(meAry[4], 2 / 2, ms3, 454, mPaint);
            myDrawCenter(meAry[5], 12 / 2, ms4, 454, mPaint);
            myDrawCenter(meAry[6], 16 / 2, ms5, 454, mPaint);
            myDrawCenter(meAry[7], 20 / 2, ms6, 454, mPaint);
            myDrawCenter(meAry[8], 12 / 2, ms7, 454, mPaint);
            myDrawCenter(meAry[9], 12 / 2, ms8, 454, mPaint);
            myDrawCenter(meAry[10], 12 / 2, ms9, 454, mPaint);
            myDrawCenter(meAry[11], 12 / 2, ms10, 454, mPaint);
            myDrawCenter(meAry[12], 20 / 2, ms11, 454, mPaint);
            myDrawCenter(meAry[13], 16 / 2, ms12, 454, mPaint);
        }
        canvas.drawLine(leftX, 456, rightX, 456, penBlack);

        canvas.drawLine(ms1, 456, ms1, 432, mPaint);
        canvas.drawLine(ms2, 456, ms2, 432, mPaint);
        canvas.drawLine(ms3, 456, ms3, 432, mPaint);
        canvas.drawLine(ms4, 456, ms4, 432, mPaint);
        canvas.drawLine(ms5, 456, ms5, 432, mPaint);
        canvas.drawLine(ms6, 456, ms6, 432, mPaint);
        canvas.drawLine(ms7, 456, ms7, 432, mPaint);
        canvas.drawLine(ms8, 456, ms8, 432, mPaint);
        canvas.drawLine(ms9, 456, ms9, 432, mPaint);
        canvas.drawLine(ms10, 456, ms10, 432, mPaint);
        canvas.drawLine(ms11, 456, ms11, 432, mPaint);
        canvas.drawLine(ms12, 456, ms12, 432, mPaint);

        // 警報器
        int ky1 = decideX(4);
        int ky2 = decideX(16);
        int ky3 = decideX(21);
        int ky4 = decideX(26);
        int ky5 = decideX(29);
        int ky6 = decideX(34);
        int ky7 = decideX(38);
        int ky8 = decideX(42);
        int ky9 = decideX(46);
        int ky10 = decideX(51);
        int ky11 = decideX(54);

        canvas.drawText("警報器", leftX + x1, 466, labelPaint);
        canvas.drawText("　　　　種別", ky1 + x1 + 5, 466, labelPaint);
        canvas.drawText("メーカ", ky2 + x1 + 5, 466, labelPaint);
        canvas.drawText("　型式", ky3 + x1, 466, labelPaint);
        canvas.drawText("形態", ky4 + x1, 466, labelPaint);
        canvas.drawText("有効年月", ky5 + x1, 466, labelPaint);
        canvas.drawText("必要数", ky6 + x1, 466, labelPaint);
        canvas.drawText("設置数", ky7 + x1, 466, labelPaint);
        canvas.drawText("不足数", ky8 + x1, 466, labelPaint);
        canvas.drawText("設置場所", ky9 + x1, 466, labelPaint);
        canvas.drawText("規格", ky10 + x1, 466, labelPaint);
        canvas.drawText("判定", ky11 + x1, 466, labelPaint);

        canvas.drawLine(leftX, 468, rightX, 468, mPaint);
        String[][] kAry = MyAlarm.mkArys(cid, "");

        if (!kAry[0][0].equals("データがありません")) {
            final String[] kyAry = kAry[0];
            myDrawCenter(kyAry[1], 16 / 2, leftX, 478, mPaint);
            // Fields of 4 / 2 = 2 center only a single ASCII character, which starts at x + 0; any
            // longer text starts at x + 2.
            myDrawCenter(kyAry[2], 4 / 2, ky1, 478, mPaint);
            // Each white block clears the cells right of the value just drawn before the next
            // value goes in. The third block spans ky4 to ky6, two cells, because kyAry[5] is
            // drawn before kyAry[7] fills the ky5 cell.
            canvas.drawRect(ky2, 469, ky3, 480, penWhite);
            myDrawCenter(kyAry[3], 4 / 2, ky2, 478, mPaint);
            canvas.drawRect(ky3, 469, ky4, 480, penWhite);
            myDrawCenter(kyAry[4], 4 / 2, ky3, 478, mPaint);
            canvas.drawRect(ky4, 469, ky6, 480, penWhite);
            myDrawCenter(kyAry[5], 4 / 2, ky4, 478, mPaint);
            // Cell 7 goes into the ky5 column, and cells 8 to 13 follow in order through ky6 to
            // ky11.
            myDrawCenter(kyAry[7], 20 / 2, ky5, 478, mPaint);
            // Index 6 of the alarm row (製造年月) is not printed.
            myDrawCenter(kyAry[8], 14 / 2, ky6, 478, mPaint);
            myDrawCenter(kyAry[9], 14 / 2, ky7, 478, mPaint);
            myDrawCenter(kyAry[10], 14 / 2, ky8, 478, mPaint);
            myDrawCenter(kyAry[11], 20 / 2, ky9, 478, mPaint);
            myDrawCenter(kyAry[12], 12 / 2, ky10, 478, mPaint);
            myDrawCenter(kyAry[13], 12 / 2, ky11, 478, mPaint);
        }
        canvas.drawLine(ky1, 480, rightX, 480, mPaint);
        if (kAry.length > 1) {
            int i = 1;
            final String[] kyAry = kAry[i];
            myDrawCenter(kyAry[2], 4 / 2, ky1, 490, mPaint);
            canvas.drawRect(ky2, 481, ky3, 492, penWhite);
            myDrawCenter(kyAry[3], 4 / 2, ky2, 490, mPaint);
            canvas.drawRect(ky3, 481, ky4, 492, penWhite);
            myDrawCenter(kyAry[4], 4 / 2, ky3, 490, mPaint);
            canvas.drawRect(ky4, 481, ky6, 492, penWhite);
            myDrawCenter(kyAry[5], 4 / 2, ky4, 490, mPaint);
            myDrawCenter(kyAry[7], 20 / 2, ky5, 490, mPaint);
            myDrawCenter(kyAry[8], 14 / 2, ky6, 490, mPaint);
            myDrawCenter(kyAry[9], 14 / 2, ky7, 490, mPaint);
            myDrawCenter(kyAry[10], 14 / 2, ky8, 490, mPaint);
            myDrawCenter(kyAry[11], 20 / 2, ky9, 490, mPaint);
            myDrawCenter(kyAry[12], 12 / 2, ky10, 490, mPaint);
            myDrawCenter(kyAry[13], 12 / 2, ky11, 490, mPaint);
        }
        canvas.drawLine(ky1, 492, rightX, 492, mPaint);
        if (kAry.length > 2) {
            int i = 2;
            final String[] kyAry = kAry[i];
            myDrawCenter(kyAry[2], 4 / 2, ky1, 502, mPaint);
            canvas.drawRect(ky2, 493, ky3, 504, penWhite);
            myDrawCenter(kyAry[3], 4 / 2, ky2, 502, mPaint);
            canvas.drawRect(ky3, 493, ky4, 504, penWhite);
            myDrawCenter(kyAry[4], 4 / 2, ky3, 502, mPaint);
            canvas.drawRect(ky4, 493, ky6, 504, penWhite);
            myDrawCenter(kyAry[5], 4 / 2, ky4, 502, mPaint);
            myDrawCenter(kyAry[7], 20 / 2, ky5, 502, mPaint);
            myDrawCenter(kyAry[8], 14 / 2, ky6, 502, mPaint);
            myDrawCenter(kyAry[9], 14 / 2, ky7, 502, mPaint);
            myDrawCenter(kyAry[10], 14 / 2, ky8, 502, mPaint);
            myDrawCenter(kyAry[11], 20 / 2, ky9, 502, mPaint);
            myDrawCenter(kyAry[12], 12 / 2, ky10, 502, mPaint);
            myDrawCenter(kyAry[13], 12 / 2, ky11, 502, mPaint);
        }

        canvas.drawLine(leftX, 504, rightX, 504, penBlack);
        canvas.drawLine(ky1, 504, ky1, 456, mPaint);
        canvas.drawLine(ky2, 504, ky2, 456, mPaint);
        canvas.drawLine(ky3, 504, ky3, 456, mPaint);
        canvas.drawLine(ky4, 504, ky4, 456, mPaint);
        canvas.drawLine(ky5, 504, ky5, 456, mPaint);
        canvas.drawLine(ky6, 504, ky6, 456, mPaint);
        canvas.drawLine(ky7, 504, ky7, 456, mPaint);
        canvas.drawLine(ky8, 504, ky8, 456, mPaint);
        canvas.drawLine(ky9, 504, ky9, 456, mPaint);
        canvas.drawLine(ky10, 504, ky10, 456, mPaint);
        canvas.drawLine(ky11, 504, ky11, 456, mPaint);

        // 末端ガス栓
        int end1 = decideX(13);
        int end2 = decideX(18);
        int end3 = decideX(21);
        int end4 = decideX(26);
        int end5 = decideX(31);
        int end6 = decideX(35);
        int end7 = decideX(39);
        int end8 = decideX(44);
        int end9 = decideX(49);
        int end10 = decideX(54);

        canvas.drawText("末端ガス栓", leftX + x1, 514, labelPaint);
        canvas.drawText("設置場所", end1 + 2, 514, labelPaint);
        canvas.drawText("口数", end2 + 2, 514, labelPaint);
        canvas.drawText("メーカ", end3 + 2 + 5, 514, labelPaint);
        canvas.drawText("　型式", end4 + 2, 514, labelPaint);
        canvas.drawText("流量", end5 + 2 + 5, 514, labelPaint);
        canvas.drawText("未使用", end6 + 2, 514, labelPaint);
        canvas.drawText("安全装置", end7 + 2, 514, labelPaint);
        canvas.drawText("ゴムキャ", end8 + 2, 514, labelPaint);
        canvas.drawText("プラグ止", end9 + 2, 514, labelPaint);
        canvas.drawText("判定", end10 + 2, 514, labelPaint);

        canvas.drawLine(leftX, 516, rightX, 516, mPaint);

        String[][] sAry = MySen.mkArys(cid, "");
        if (!sAry[0][0].equals("データがありません")) {
            int i = 0;
            final String[] seAry = sAry[i];
            myDrawCenter(seAry[1], 2 / 2, leftX, 526, mPaint);
            canvas.drawRect(end1, 517, end2, 528, penWhite);
            myDrawCenter(seAry[2], 2 / 2, end1, 526, mPaint);
            myDrawCenter(seAry[3], 12 / 2, end2, 526, mPaint);
            myDrawCenter(seAry[4], 2 / 2, end3, 526, mPaint);
            canvas.drawRect(end4, 517, end5, 528, penWhite);
            myDrawCenter(seAry[5], 2 / 2, end4, 526, mPaint);
            canvas.drawRect(end5, 517, end6, 528, penWhite);
            myDrawCenter(seAry[6], 16 / 2, end5, 526, mPaint);
            myDrawCenter(seAry[7], 16 / 2, end6, 526, mPaint);
            myDrawCenter(seAry[8], 20 / 2, end7, 526, mPaint);
            myDrawCenter(seAry[9], 20 / 2, end8, 526, mPaint);
            myDrawCenter(seAry[10], 20 / 2, end9, 526, mPaint);
            myDrawCenter(seAry[11], 12 / 2, end10, 526, mPaint);
        }
        canvas.drawLine(leftX, 528, rightX, 528, mPaint);
        if (sAry.length > 1) {
            int i = 1;
            final String[] seAry = sAry[i];
            myDrawCenter(seAry[1], 2 / 2, leftX, 538, mPaint);
            canvas.drawRect(end1, 529, end2, 540, penWhite);
            myDrawCenter(seAry[2], 2 / 2, end1, 538, mPaint);
            myDrawCenter(seAry[3], 12 / 2, end2, 538, mPaint);
            myDrawCenter(seAry[4], 2 / 2, end3, 538, mPaint);
            canvas.drawRect(end4, 529, end5, 540, penWhite);
            myDrawCenter(seAry[5], 2 / 2, end4, 538, mPaint);
            canvas.drawRect(end5, 529, end6, 540, penWhite);
            myDrawCenter(seAry[6], 16 / 2, end5, 538, mPaint);
            myDrawCenter(seAry[7], 16 / 2, end6, 538, mPaint);
            myDrawCenter(seAry[8], 20 / 2, end7, 538, mPaint);
            myDrawCenter(seAry[9], 20 / 2, end8, 538, mPaint);
            myDrawCenter(seAry[10], 20 / 2, end9, 538, mPaint);
            myDrawCenter(seAry[11], 12 / 2, end10, 538, mPaint);
        }
        canvas.drawLine(leftX, 540, rightX, 540, mPaint);
        if (sAry.length > 2) {
            int i = 2;
            final String[] seAry = sAry[i];
            myDrawCenter(seAry[1], 2 / 2, leftX, 550, mPaint);
            canvas.drawRect(end1, 541, end2, 552, penWhite);
            myDrawCenter(seAry[2], 2 / 2, end1, 550, mPaint);
            myDrawCenter(seAry[3], 12 / 2, end2, 550, mPaint);
            myDrawCenter(seAry[4], 2 / 2, end3, 550, mPaint);
            canvas.drawRect(end4, 541, end5, 552, penWhite);
            myDrawCenter(seAry[5], 2 / 2, end4, 550, mPaint);
            canvas.drawRect(end5, 541, end6, 552, penWhite);
            myDrawCenter(seAry[6], 16 / 2, end5, 550, mPaint);
            myDrawCenter(seAry[7], 16 / 2, end6, 550, mPaint);
            myDrawCenter(seAry[8], 20 / 2, end7, 550, mPaint);
            myDrawCenter(seAry[9], 20 / 2, end8, 550, mPaint);
            myDrawCenter(seAry[10], 20 / 2, end9, 550, mPaint);
            myDrawCenter(seAry[11], 12 / 2, end10, 550, mPaint);
        }
        canvas.drawLine(leftX, 552, rightX, 552, penBlack);

        canvas.drawLine(end1, 552, end1, 504, mPaint);    // 設置場所
        canvas.drawLine(end2, 552, end2, 504, mPaint);    // 口数
        canvas.drawLine(end3, 552, end3, 504, mPaint);    // メーカ
        canvas.drawLine(end4, 552, end4, 504, mPaint);    // 型式
        canvas.drawLine(end5, 552, end5, 504, mPaint);    // 流量
        canvas.drawLine(end6, 552, end6, 504, mPaint);    // 未使用
        canvas.drawLine(end7, 552, end7, 504, mPaint);    // 安全装置
        canvas.drawLine(end8, 552, end8, 504, mPaint);    // ゴムキャップ
        canvas.drawLine(end9, 552, end9, 504, mPaint);    // プラグ止
        canvas.drawLine(end10, 552, end10, 504, mPaint);    // 判定

        // 燃焼器具
        int bu1 = decideX(11);
        int bu2 = decideX(16);
        int bu3 = decideX(22);
        int bu4 = decideX(24);
        int bu5 = decideX(26);
        int bu6 = decideX(28);
        int bu7 = decideX(30);
        int bu8 = decideX(32);
        int bu9 = decideX(34);
        int bu10 = decideX(36);
        int bu11 = decideX(40);
        int bu12 = decideX(45);
        int bu13 = decideX(48);
        int bu14 = decideX(51);
        int bu15 = decideX(54);

        canvas.drawText("燃焼器具　種別", leftX + x1, 562, labelPaint);
        canvas.drawText("　メーカ", bu1 + 2, 562, labelPaint);
        canvas.drawText("　　型式", bu2 + 2, 562, labelPaint);
        canvas.drawText("台", bu3 + 2 + 3, 562, labelPaint);
        canvas.drawText("⑤", bu4 + 2 + 3, 562, labelPaint);
        canvas.drawText("⑥", bu5 + 2 + 3, 562, labelPaint);
        canvas.drawText("⑦", bu6 + 2 + 3, 562, labelPaint);
        canvas.drawText("　⑨", bu7 + 2 + 3, 562, labelPaint);
        canvas.drawText("⑩", bu9 + 2 + 3, 562, labelPaint);
        canvas.drawText("Ｋｗ", bu10 + 2 + 8, 562, labelPaint);
        canvas.drawText("製造年月", bu11 + 2, 562, labelPaint);
        canvas.drawText("燃焼", bu12 + 2, 562, labelPaint);
        canvas.drawText("漏れ", bu13 + 2, 562, labelPaint);
        canvas.drawText("規格", bu14 + 2, 562, labelPaint);
        canvas.drawText("判定", bu15 + 2, 562, labelPaint);
        canvas.drawLine(leftX, 564, rightX, 564, mPaint);

        // 一部の欄は未加工のデータを使う
        String[][] kuAry = MyKigu.mkArys(cid, "raw");

        String[][] buAry = MyKigu.mkArys(cid, "");

        if (!buAry[0][0].equals("データがありません")) {
            int i = 0;
            final String[] buAryx = buAry[i];
            final String[] kuAryx = kuAry[i];
            myDrawCenter(buAryx[1], 2 / 2, leftX, 574, mPaint);
            canvas.drawRect(bu1, 565, bu2, 576, penWhite);
            myDrawCenter(buAryx[2], 2 / 2, bu1, 574, mPaint);
            canvas.drawRect(bu2, 565, bu3, 576, penWhite);
            myDrawCenter(buAryx[3], 2 / 2, bu2, 574, mPaint);
            // One white block clears the four narrow cells bu3 to bu7 after buAryx[3], so a long
            // model value cannot run into the count columns.
            canvas.drawRect(bu3, 565, bu7, 576, penWhite);
            myDrawCenter(buAryx[4], 8 / 2, bu3, 574, mPaint);
            myDrawCenter(buAryx[5], 8 / 2, bu4, 574, mPaint);
            myDrawCenter(kuAryx[6], 8 / 2, bu5, 574, mPaint);
            myDrawCenter(kuAryx[7], 8 / 2, bu6, 574, mPaint);
            myDrawCenter(kuAryx[9], 8 / 2, bu7, 574, mPaint);
            myDrawCenter(kuAryx[10], 8 / 2, bu8, 574, mPaint);
            myDrawCenter(kuAryx[11], 8 / 2, bu9, 574, mPaint);
            myDrawCenter(buAryx[12], 16 / 2, bu10, 574, mPaint);
            myDrawCenter(buAryx[14], 2 / 2, bu11, 574, mPaint);
            myDrawCenter(buAryx[15], 12 / 2, bu12, 574, mPaint);
            myDrawCenter(buAryx[16], 12 / 2, bu13, 574, mPaint);
            myDrawCenter(buAryx[17], 12 / 2, bu14, 574, mPaint);
            myDrawCenter(buAryx[18], 12 / 2, bu15, 574, mPaint);
        }
        canvas.drawLine(leftX, 576, rightX, 576, mPaint);
        if (buAry.length > 1) {
            int i = 1;
            final String[] buAryx = buAry[i];
            final String[] kuAryx = kuAry[i];
            myDrawCenter(buAryx[1], 2 / 2, leftX, 586, mPaint);
            canvas.drawRect(bu1, 577, bu2, 588, penWhite);
            myDrawCenter(buAryx[2], 2 / 2, bu1, 586, mPaint);
            canvas.drawRect(bu2, 577, bu7, 588, penWhite);
            canvas.drawRect(bu2, 577, bu3, 588, penWhite);
            myDrawCenter(buAryx[3], 2 / 2, bu2, 586, mPaint);
            canvas.drawRect(bu3, 577, bu7, 588, penWhite);
            myDrawCenter(buAryx[4], 8 / 2, bu3, 586, mPaint);
            myDrawCenter(buAryx[5], 8 / 2, bu4, 586, mPaint);
            myDrawCenter(kuAryx[6], 8 / 2, bu5, 586, mPaint);
            myDrawCenter(kuAryx[7], 8 / 2, bu6, 586, mPaint);
            myDrawCenter(kuAryx[9], 8 / 2, bu7, 586, mPaint);
            myDrawCenter(kuAryx[10], 8 / 2, bu8, 586, mPaint);
            myDrawCenter(kuAryx[11], 8 / 2, bu9, 586, mPaint);
            myDrawCenter(buAryx[12], 16 / 2, bu10, 586, mPaint);
            myDrawCenter(buAryx[14], 2 / 2, bu11, 586, mPaint);
            myDrawCenter(buAryx[15], 12 / 2, bu12, 586, mPaint);
            myDrawCenter(buAryx[16], 12 / 2, bu13, 586, mPaint);
            myDrawCenter(buAryx[17], 12 / 2, bu14, 586, mPaint);
            myDrawCenter(buAryx[18], 12 / 2, bu15, 586, mPaint);
        }
        canvas.drawLine(leftX, 588, rightX, 588, mPaint);
        if (buAry.length > 2) {
            int i = 2;
            final String[] buAryx = buAry[i];
            final String[] kuAryx = kuAry[i];
            myDrawCenter(buAryx[1], 2 / 2, leftX, 598, mPaint);
            canvas.drawRect(bu1, 589, bu2, 600, penWhite);
            myDrawCenter(buAryx[2], 2 / 2, bu1, 598, mPaint);
            canvas.drawRect(bu2, 589, bu3, 600, penWhite);
            myDrawCenter(buAryx[3], 2 / 2, bu2, 598, mPaint);
            canvas.drawRect(bu3, 589, bu7, 600, penWhite);
            myDrawCenter(buAryx[4], 8 / 2, bu3, 598, mPaint);
            myDrawCenter(buAryx[5], 8 / 2, bu4, 598, mPaint);
            myDrawCenter(kuAryx[6], 8 / 2, bu5, 598, mPaint);
            myDrawCenter(kuAryx[7], 8 / 2, bu6, 598, mPaint);
            myDrawCenter(kuAryx[9], 8 / 2, bu7, 598, mPaint);
            myDrawCenter(kuAryx[10], 8 / 2, bu8, 598, mPaint);
            myDrawCenter(kuAryx[11], 8 / 2, bu9, 598, mPaint);
            myDrawCenter(buAryx[12], 16 / 2, bu10, 598, mPaint);
            myDrawCenter(buAryx[14], 2 / 2, bu11, 598, mPaint);
            myDrawCenter(buAryx[15], 12 / 2, bu12, 598, mPaint);
            myDrawCenter(buAryx[16], 12 / 2, bu13, 598, mPaint);
            myDrawCenter(buAryx[17], 12 / 2, bu14, 598, mPaint);
            myDrawCenter(buAryx[18], 12 / 2, bu15, 598, mPaint);
        }
        canvas.drawLine(leftX, 600, rightX, 600, mPaint);
        // Rows continue this way to index 5, at baselines 574 to 634, so at most six rows are
        // printed and any later rows are dropped.
        if (buAry.length > 3) {
            int i = 3;
            final String[] buAryx = buAry[i];
            final String[] kuAryx = kuAry[i];
            myDrawCenter(buAryx[1], 2 / 2, leftX, 610, mPaint);
            canvas.drawRect(bu1, 601, bu2, 612, penWhite);
            myDrawCenter(buAryx[2], 2 / 2, bu1, 610, mPaint);
            canvas.drawRect(bu2, 601, bu3, 612, penWhite);
            myDrawCenter(buAryx[3], 2 / 2, bu2, 610, mPaint);
            canvas.drawRect(bu3, 601, bu7, 612, penWhite);
            myDrawCenter(buAryx[4], 8 / 2, bu3, 610, mPaint);
            myDrawCenter(buAryx[5], 8 / 2, bu4, 610, mPaint);
            myDrawCenter(kuAryx[6], 8 / 2, bu5, 610, mPaint);
            myDrawCenter(kuAryx[7], 8 / 2, bu6, 610, mPaint);
            myDrawCenter(kuAryx[9], 8 / 2, bu7, 610, mPaint);
            myDrawCenter(kuAryx[10], 8 / 2, bu8, 610, mPaint);
            myDrawCenter(kuAryx[11], 8 / 2, bu9, 610, mPaint);
            myDrawCenter(buAryx[12], 16 / 2, bu10, 610, mPaint);
            myDrawCenter(buAryx[14], 2 / 2, bu11, 610, mPaint);
            myDrawCenter(buAryx[15], 12 / 2, bu12, 610, mPaint);
            myDrawCenter(buAryx[16], 12 / 2, bu13, 610, mPaint);
            myDrawCenter(buAryx[17], 12 / 2, bu14, 610, mPaint);
            myDrawCenter(buAryx[18], 12 / 2, bu15, 610, mPaint);
        }
        canvas.drawLine(leftX, 612, rightX, 612, mPaint);
        if (buAry.length > 4) {
            int i = 4;
            final String[] buAryx = buAry[i];
            final String[] kuAryx = kuAry[i];
            myDrawCenter(buAryx[1], 2 / 2, leftX, 622, mPaint);
            canvas.drawRect(bu1, 613, bu2, 624, penWhite);
            myDrawCenter(buAryx[1], 2 / 2, leftX, 622, mPaint);
            canvas.drawRect(bu1, 613, bu2, 624, penWhite);
            myDrawCenter(buAryx[2], 2 / 2, bu1, 622, mPaint);
            canvas.drawRect(bu2, 613, bu3, 624, penWhite);
            myDrawCenter(buAryx[3], 2 / 2, bu2, 622, mPaint);
            canvas.drawRect(bu3, 613, bu7, 624, penWhite);
            myDrawCenter(buAryx[4], 8 / 2, bu3, 622, mPaint);
            myDrawCenter(buAryx[5], 8 / 2, bu4, 622, mPaint);
            myDrawCenter(kuAryx[6], 8 / 2, bu5, 622, mPaint);
            myDrawCenter(kuAryx[7], 8 / 2, bu6, 622, mPaint);
            myDrawCenter(kuAryx[9], 8 / 2, bu7, 622, mPaint);
            myDrawCenter(kuAryx[10], 8 / 2, bu8, 622, mPaint);
            myDrawCenter(kuAryx[11], 8 / 2, bu9, 622, mPaint);
            myDrawCenter(buAryx[12], 16 / 2, bu10, 622, mPaint);
            myDrawCenter(buAryx[14], 2 / 2, bu11, 622, mPaint);
            myDrawCenter(buAryx[15], 12 / 2, bu12, 622, mPaint);
            myDrawCenter(buAryx[16], 12 / 2, bu13, 622, mPaint);
            myDrawCenter(buAryx[17], 12 / 2, bu14, 622, mPaint);
            myDrawCenter(buAryx[18], 12 / 2, bu15, 622, mPaint);
        }
        canvas.drawLine(leftX, 624, rightX, 624, mPaint);
        if (buAry.length > 5) {
            int i = 5;
            final String[] buAryx = buAry[i];
            final String[] kuAryx = kuAry[i];
            myDrawCenter(buAryx[1], 2 / 2, leftX, 634, mPaint);
            canvas.drawRect(bu1, 625, bu2, 636, penWhite);
            myDrawCenter(buAryx[2], 2 / 2, bu1, 634, mPaint);
            canvas.drawRect(bu2, 625, bu3, 636, penWhite);
            myDrawCenter(buAryx[3], 2 / 2, bu2, 634, mPaint);
            canvas.drawRect(bu3, 625, bu7, 636, penWhite);
            myDrawCenter(buAryx[4], 8 / 2, bu3, 634, mPaint);
            myDrawCenter(buAryx[5], 8 / 2, bu4, 634, mPaint);
            myDrawCenter(kuAryx[6], 8 / 2, bu5, 634, mPaint);
            myDrawCenter(kuAryx[7], 8 / 2, bu6, 634, mPaint);
            myDrawCenter(kuAryx[9], 8 / 2, bu7, 634, mPaint);
            myDrawCenter(kuAryx[10], 8 / 2, bu8, 634, mPaint);
            myDrawCenter(kuAryx[11], 8 / 2, bu9, 634, mPaint);
            myDrawCenter(buAryx[12], 16 / 2, bu10, 634, mPaint);
            myDrawCenter(buAryx[14], 2 / 2, bu11, 634, mPaint);
            myDrawCenter(buAryx[15], 12 / 2, bu12, 634, mPaint);
            myDrawCenter(buAryx[16], 12 / 2, bu13, 634, mPaint);
            myDrawCenter(buAryx[17], 12 / 2, bu14, 634, mPaint);
            myDrawCenter(buAryx[18], 12 / 2, bu15, 634, mPaint);
        }
        canvas.drawLine(leftX, 636, rightX, 636, penBlack);
        canvas.drawLine(bu1, 636, bu1, 552, mPaint);
        canvas.drawLine(bu2, 636, bu2, 552, mPaint);
        canvas.drawLine(bu3, 636, bu3, 552, mPaint);
        canvas.drawLine(bu4, 636, bu4, 552, mPaint);
        canvas.drawLine(bu5, 636, bu5, 552, mPaint);
        canvas.drawLine(bu6, 636, bu6, 552, mPaint);
        canvas.drawLine(bu7, 636, bu7, 552, mPaint);
        canvas.drawLine(bu8, 636, bu8, 564, mPaint);
        canvas.drawLine(bu9, 636, bu9, 552, mPaint);
        canvas.drawLine(bu10, 636, bu10, 552, mPaint);
        canvas.drawLine(bu11, 636, bu11, 552, mPaint);
        canvas.drawLine(bu12, 636, bu12, 552, mPaint);
        canvas.drawLine(bu13, 636, bu13, 552, mPaint);
        canvas.drawLine(bu14, 636, bu14, 552, mPaint);
        canvas.drawLine(bu15, 636, bu15, 552, mPaint);

        // 屋内設置　給排気設備
        int shi1 = decideX(19);
        int shi2 = decideX(25);
        int shi3 = decideX(30);
        int shi4 = decideX(35);
        int shi5 = decideX(42);
        int shi6 = decideX(48);
        int shi7 = decideX(54);
        canvas.drawText("屋内設置　給排気設備", leftX + x1, 646, labelPaint);
        canvas.drawText("燃焼区分", shi1 + x1 + 5, 646, labelPaint);
        canvas.drawText("排気筒", shi2 + x1 + 5, 646, labelPaint);
        canvas.drawText("換気扇", shi3 + x1 + 5, 646, labelPaint);
        canvas.drawText("給排気開口部", shi4 + x1, 646, labelPaint);
        canvas.drawText("ラベル表示", shi5 + x1, 646, labelPaint);
        canvas.drawText("ＣＯ測定値", shi6 + x1, 646, labelPaint);
        canvas.drawText("判定", shi7 + x1, 646, labelPaint);

        canvas.drawLine(leftX, 648, rightX, 648, mPaint);

        String[][] kigu2Ary = MyKigu2.mkArys(cid, "");

        if (!kigu2Ary[0][0].equals("データがありません")) {
            int i = 0;
            final String[] ki2Ary = kigu2Ary[i];
            myDrawCenter(ki2Ary[1], 2 / 2, leftX, 658, mPaint);
            myDrawCenter(ki2Ary[2], 24 / 2, shi1, 658, mPaint);
            myDrawCenter(ki2Ary[3], 20 / 2, shi2, 658, mPaint);
            myDrawCenter(ki2Ary[4], 20 / 2, shi3, 658, mPaint);
            myDrawCenter(ki2Ary[5], 28 / 2, shi4, 658, mPaint);
            myDrawCenter(ki2Ary[6], 24 / 2, shi5, 658, mPaint);
            // Cells are drawn out of index order: cell 8 goes into the shi6 column and cell 7 into
            // the last column at shi7.
            myDrawCenter(ki2Ary[8], 24 / 2, shi6, 658, mPaint);
            myDrawCenter(ki2Ary[7], 12 / 2, shi7, 658, mPaint);
        }
        canvas.drawLine(leftX, 660, rightX, 660, mPaint);
        if (kigu2Ary.length > 1) {
            int i = 1;
            final String[] ki2Ary = kigu2Ary[i];
            myDrawCenter(ki2Ary[1], 2 / 2, leftX, 670, mPaint);
            myDrawCenter(ki2Ary[2], 24 / 2, shi1, 670, mPaint);
            myDrawCenter(ki2Ary[3], 20 / 2, shi2, 670, mPaint);
            myDrawCenter(ki2Ary[4], 20 / 2, shi3, 670, mPaint);
            myDrawCenter(ki2Ary[5], 28 / 2, shi4, 670, mPaint);
            myDrawCenter(ki2Ary[6], 24 / 2, shi5, 670, mPaint);
            myDrawCenter(ki2Ary[8], 24 / 2, shi6, 670, mPaint);
            myDrawCenter(ki2Ary[7], 12 / 2, shi7, 670, mPaint);
        }
        canvas.drawLine(leftX, 672, rightX, 672, mPaint);
        if (kigu2Ary.length > 2) {
            int i = 2;
            final String[] ki2Ary = kigu2Ary[i];
            myDrawCenter(ki2Ary[1], 2 / 2, leftX, 682, mPaint);
            myDrawCenter(ki2Ary[2], 24 / 2, shi1, 682, mPaint);
            myDrawCenter(ki2Ary[3], 20 / 2, shi2, 682, mPaint);
            myDrawCenter(ki2Ary[4], 20 / 2, shi3, 682, mPaint);
            myDrawCenter(ki2Ary[5], 28 / 2, shi4, 682, mPaint);
            myDrawCenter(ki2Ary[6], 24 / 2, shi5, 682, mPaint);
            myDrawCenter(ki2Ary[8], 24 / 2, shi6, 682, mPaint);
            myDrawCenter(ki2Ary[7], 12 / 2, shi7, 682, mPaint);
        }
        canvas.drawLine(leftX, 684, rightX, 684, penBlack);

        canvas.drawLine(shi1, 684, shi1, 636, mPaint);
        canvas.drawLine(shi2, 684, shi2, 636, mPaint);
        canvas.drawLine(shi3, 684, shi3, 636, mPaint);
        canvas.drawLine(shi4, 684, shi4, 636, mPaint);
        canvas.drawLine(shi5, 684, shi5, 636, mPaint);
        canvas.drawLine(shi6, 684, shi6, 636, mPaint);
        canvas.drawLine(shi7, 684, shi7, 636, mPaint);

        // 総合判定
        String[][] hanArry = MySogoHantei.mkArys(cid, "");
        final String[] hantxt = hanArry[0];

        canvas.drawText("総合判定", leftX + x1, 694, labelPaint);
        canvas.drawText(hantxt[4], leftX + x1, 706, mPaint);

        canvas.drawLine(leftX, 708, rightX, 708, mPaint);
        canvas.drawText(ConfOption.varLabel[13], leftX + x1, 718, labelPaint);
        canvas.drawText(hantxt[7], leftX + x1, 730, mPaint);
        canvas.drawText(hantxt[8], leftX + x1, 742, mPaint);
        canvas.drawText(hantxt[9], leftX + x1, 754, mPaint);

        canvas.drawLine(leftX, 756, rightX, 756, penBlack);

        // The outer vertical borders are drawn last, from the bottom rule at 756 up to the top
        // rule at 24, so they lie over every row rule and white block.
        canvas.drawLine(leftX, 756, leftX, 24, penBlack);
        canvas.drawLine(rightX, 756, rightX, 24, penBlack);
    }

    // 210*297 の用紙寸法(mm)から座標を求める
    private int decideX(int num) {
        // A column number counts 3.38 mm per unit after a 9 mm margin. Dividing by 0.353, the
        // millimetres in one 1/72-inch point, gives points, and the cast truncates. Example: 57
        // gives (192.66 + 9.0) / 0.353 = 571.3, so 571; 0 gives 25. Column 57 ends 8.34 mm short
        // of the 210 mm width.
        return (int) ((num * 3.38 + 9.0) / 0.353);
    }
}
