/*
 * Page texts and the row count live in static fields, so one instance per part adds to the same
 * document. Call createPDF for part 1 first, then the later parts in order, then
 * downloadAndCombinePDFs on an instance whose createPDF has run, since only createPDF sets the
 * callback it reports through. Each page is a string of PDF text operators; saving wraps them in
 * numbered objects and writes the cross-reference table from their byte offsets.
 */
package com.mitavel.mdabali.Activities.DepositStatement.Utils;

import android.app.Activity;
import android.os.Environment;

import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositStatementModelV2;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Writes a deposit statement as a PDF, one part of rows at a time. Part 1 starts the document with
 * the statement's header and every part adds the pages of its rows to it; downloadAndCombinePDFs
 * then saves the whole document to Downloads/statements and reports its path. The pages are text
 * in the PDF's standard Helvetica font, written by this class itself, which has no Devanagari:
 * Nepali digits are written as Latin ones.
 */
public class PDFCreationUtils {
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;
    private static final int MARGIN = 30;
    private static final int LINE_HEIGHT = 18;

    /** The text of each page of the document all parts are added to, started by part 1. */
    private static List<StringBuilder> pages;
    private static int rowsWritten;

    private Activity activity;
    private List<DepositStatementModelV2.Data.Statement> statementList;
    /**
     * Rows in the whole statement, not in this part, since progress divides the running total by
     * it.
     */
    private int totalSize;
    private int fileNumber;
    private String fromDate, toDate, openingBalance, closingBalance, accountNumber;
    private PDFCallback callback;

    public PDFCreationUtils(Activity activity, List<DepositStatementModelV2.Data.Statement> statementList, int totalSize, int fileNumber,
                            String fromDate, String toDate, String openingBalance, String closingBalance, String accountNumber) {
        this.activity = activity;
        this.statementList = statementList;
        this.totalSize = totalSize;
        this.fileNumber = fileNumber;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.openingBalance = openingBalance;
        this.closingBalance = closingBalance;
        this.accountNumber = accountNumber;
    }

    /**
     * Adds this part's rows to the document, reporting progress after each row, then calls
     * onCreateEveryPdfFile.
     */
    public void createPDF(PDFCallback callback) {
        this.callback = callback;
        try {
            StringBuilder page = null;
            int y = 0;
            // Part 1 always starts a new document; a later part does too when none is open, such
            // as after a save cleared pages, and then it also gets the header.
            if (fileNumber == 1 || pages == null) {
                pages = new ArrayList<>();
                rowsWritten = 0;
                page = newPage();
                y = drawHeader(page, PAGE_HEIGHT - MARGIN);
            }
            for (DepositStatementModelV2.Data.Statement statement : statementList) {
                // page is null on the first row of each later part, so every part after the first
                // starts a fresh page. A page is full once y falls below the 30-point margin: from
                // 812 it holds 44 rows, the last at y = 38.
                if (page == null || y < MARGIN) {
                    page = newPage();
                    y = PAGE_HEIGHT - MARGIN;
                }
                drawText(page, MARGIN, y, String.valueOf(statement.getSn()));
                drawText(page, MARGIN + 30, y, String.valueOf(statement.getValueDate()));
                drawText(page, MARGIN + 110, y, String.valueOf(statement.getDesc()));
                drawText(page, MARGIN + 340, y, statement.getAmount() + " " + statement.getDrCr());
                drawText(page, MARGIN + 440, y, statement.getBalance() + " " + statement.getBalDrCr());
                y -= LINE_HEIGHT;
                rowsWritten++;
                // Integer percent of all rows so far, e.g. 125 of 250 gives 50; max(..., 1) avoids
                // dividing by zero when totalSize is 0.
                callback.onProgress(rowsWritten * 100 / Math.max(totalSize, 1));
            }
            callback.onCreateEveryPdfFile();
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    private static StringBuilder newPage() {
        StringBuilder page = new StringBuilder();
        pages.add(page);
        return page;
    }

    /**
     * Lines go 18 points apart with one blank line before the column heads; from 812 the heads
     * land at 722 and the returned first row at 704, which leaves page 1 room for 38 rows.
     */
    private int drawHeader(StringBuilder page, int y) {
        drawText(page, MARGIN, y, "Deposit Statement");
        y -= LINE_HEIGHT;
        drawText(page, MARGIN, y, "Account No: " + accountNumber);
        y -= LINE_HEIGHT;
        drawText(page, MARGIN, y, "From " + fromDate + " To " + toDate);
        y -= LINE_HEIGHT;
        drawText(page, MARGIN, y, "Opening Balance: " + openingBalance + "    Closing Balance: " + closingBalance);
        y -= LINE_HEIGHT * 2;
        drawText(page, MARGIN, y, "SN");
        drawText(page, MARGIN + 30, y, "Date");
        drawText(page, MARGIN + 110, y, "Description");
        drawText(page, MARGIN + 340, y, "Amount");
        drawText(page, MARGIN + 440, y, "Balance");
        return y - LINE_HEIGHT;
    }

    /** One line of text at (x, y) from the page's bottom left, in 10-point Helvetica. */
    private static void drawText(StringBuilder page, int x, int y, String text) {
        // Backslashes are escaped first so the backslashes added before parentheses are not
        // doubled; an unbalanced parenthesis would otherwise end the PDF string early.
        String escaped = UnicodeUtils.toEnglish(text).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        // BT and ET wrap each line in its own text object, so Td places it at absolute page
        // coordinates rather than relative to the previous line.
        page.append("BT /F1 10 Tf ").append(x).append(' ').append(y).append(" Td (").append(escaped).append(") Tj ET\n");
    }

    /**
     * Saves the document holding every part and reports the file's path through onComplete.
     */
    public void downloadAndCombinePDFs() {
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "statements");
            dir.mkdirs();
            long stamp = System.currentTimeMillis();
            File file;
            // Adds one to the millisecond stamp until the name is unused, so an earlier statement
            // is never overwritten.
            while ((file = new File(dir, "Deposit-Statement-" + stamp + ".pdf")).exists()) {
                stamp++;
            }
            // The objects: 1 the catalog, 2 the page tree, 3 the font, then each page and its text.
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            List<Integer> offsets = new ArrayList<>();
            write(pdf, "%PDF-1.4\n");
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < pages.size(); i++) {
                // addObject numbers objects in call order after the catalog, tree and font (1 to
                // 3), so page i is object 4 + 2i and its contents 5 + 2i; two pages give Kids [4 0
                // R 6 0 R ].
                kids.append(4 + 2 * i).append(" 0 R ");
            }
            addObject(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
            addObject(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
            addObject(pdf, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
            for (int i = 0; i < pages.size(); i++) {
                addObject(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + PAGE_WIDTH + " " + PAGE_HEIGHT
                        + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
                String text = pages.get(i).toString();
                // /Length counts bytes in the same ISO-8859-1 encoding that write() uses, so it
                // matches the stream's bytes exactly.
                addObject(pdf, offsets, "<< /Length " + text.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "endstream");
            }
            // startxref must give the byte offset where the xref keyword begins, which is the
            // buffer size at this point.
            int xref = pdf.size();
            // Entries count the objects plus free object 0, so two pages (7 objects) give 0 8;
            // every entry is exactly 20 bytes.
            StringBuilder trailer = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                trailer.append(String.format(Locale.US, "%010d 00000 n \n", offset));
            }
            trailer.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            write(pdf, trailer.toString());
            FileOutputStream out = new FileOutputStream(file);
            pdf.writeTo(out);
            out.close();
            // Clears the shared document so the next createPDF call starts a new one, whatever its
            // fileNumber.
            pages = null;
            callback.onComplete(file.getAbsolutePath());
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Records the start offset first; the object's number is the list size after the add, so
     * numbers follow call order and match the xref entries.
     */
    private static void addObject(ByteArrayOutputStream pdf, List<Integer> offsets, String body) {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        pdf.write(bytes, 0, bytes.length);
    }

    /**
     * Progress and results of building the statement PDF.
     */
    public interface PDFCallback {
        void onProgress(int progress);

        void onCreateEveryPdfFile();

        void onComplete(String filePath);

        void onError(Exception e);
    }
}
