package com.mitavel.mdabali.Activities.DepositStatement.Utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;

import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositStatementModelV2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Writes a deposit statement as a PDF, one part of rows at a time. Part 1 starts the document and
 * every part adds the pages of its rows to it; downloadAndCombinePDFs then saves the whole document
 * to Downloads/statements and reports its path.
 */
public class PDFCreationUtils {
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;
    private static final int MARGIN = 30;
    private static final int LINE_HEIGHT = 18;

    /** The document all parts are added to, started by part 1. */
    private static PdfDocument document;
    private static int pageNumber;
    private static int rowsWritten;

    private Activity activity;
    private List<DepositStatementModelV2.Data.Statement> statementList;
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
            if (fileNumber == 1 || document == null) {
                document = new PdfDocument();
                pageNumber = 0;
                rowsWritten = 0;
            }
            Paint paint = new Paint();
            paint.setTextSize(10);
            PdfDocument.Page page = null;
            int y = 0;
            for (DepositStatementModelV2.Data.Statement statement : statementList) {
                if (page == null || y > PAGE_HEIGHT - MARGIN) {
                    if (page != null) {
                        document.finishPage(page);
                    }
                    page = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, ++pageNumber).create());
                    y = MARGIN;
                    if (pageNumber == 1) {
                        y = drawHeader(page.getCanvas(), paint, y);
                    }
                }
                Canvas canvas = page.getCanvas();
                canvas.drawText(String.valueOf(statement.getSn()), MARGIN, y, paint);
                canvas.drawText(String.valueOf(statement.getValueDate()), MARGIN + 30, y, paint);
                canvas.drawText(String.valueOf(statement.getDesc()), MARGIN + 110, y, paint);
                canvas.drawText(statement.getAmount() + " " + statement.getDrCr(), MARGIN + 340, y, paint);
                canvas.drawText(statement.getBalance() + " " + statement.getBalDrCr(), MARGIN + 440, y, paint);
                y += LINE_HEIGHT;
                rowsWritten++;
                callback.onProgress(rowsWritten * 100 / Math.max(totalSize, 1));
            }
            if (page != null) {
                document.finishPage(page);
            }
            callback.onCreateEveryPdfFile();
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    private int drawHeader(Canvas canvas, Paint paint, int y) {
        canvas.drawText("Deposit Statement", MARGIN, y, paint);
        y += LINE_HEIGHT;
        canvas.drawText("Account No: " + accountNumber, MARGIN, y, paint);
        y += LINE_HEIGHT;
        canvas.drawText("From " + fromDate + " To " + toDate, MARGIN, y, paint);
        y += LINE_HEIGHT;
        canvas.drawText("Opening Balance: " + openingBalance + "    Closing Balance: " + closingBalance, MARGIN, y, paint);
        y += LINE_HEIGHT * 2;
        canvas.drawText("SN", MARGIN, y, paint);
        canvas.drawText("Date", MARGIN + 30, y, paint);
        canvas.drawText("Description", MARGIN + 110, y, paint);
        canvas.drawText("Amount", MARGIN + 340, y, paint);
        canvas.drawText("Balance", MARGIN + 440, y, paint);
        return y + LINE_HEIGHT;
    }

    /**
     * Saves the document holding every part and reports the file's path through onComplete.
     */
    public void downloadAndCombinePDFs() {
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "statements");
            dir.mkdirs();
            File file = new File(dir, "Deposit-Statement-" + System.currentTimeMillis() + ".pdf");
            FileOutputStream out = new FileOutputStream(file);
            document.writeTo(out);
            out.close();
            document.close();
            document = null;
            callback.onComplete(file.getAbsolutePath());
        } catch (Exception e) {
            callback.onError(e);
        }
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
