/*
 * Builds a PDF from a title paragraph, an optional horizontal rule and a content paragraph, and
 * writes it to a temporary file. It then stamps a right-aligned page counter on every page while
 * copying the PDF to the chosen destination, and it can also open a saved PDF in a viewer app.
 * Callers set the Document with setPaper, the destination with a file-name method, and the title
 * and content. They may also add a page event helper or the rule, then call generate, which
 * returns the destination path or null. setSingleLineAfterTitle works only if called before
 * setTitle, since the spacing is added when the title is set.
 */
package id.app.ekiatguru.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import id.app.ekiatguru.network.model.RekapKehadiranPdfModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PdfGenerator{
    private Context ctx;
    private Document document;
    private Paragraph title, content;
    private Boolean noSpaceAfterTitle = false, horizontalAddLine = false;
    private static ArrayList<RekapKehadiranPdfModel> arrayListRekapKehadiran;
    private String path, filename, documentTitle;
    private File file, tempFile;
    private PdfWriter pdfWriter;
    private PdfPageEventHelper pdfPageEventHelper;

    static{
        arrayListRekapKehadiran = new ArrayList<RekapKehadiranPdfModel>();
    }

    public PdfGenerator(Context context){
        this.ctx = context;
    }
    //using for open pdf in phone using intent
    public void readPdf(String path){
        // The content Uri with FLAG_GRANT_READ_URI_PERMISSION gives the chosen viewer temporary
        // read access. The chooser lets the user pick an app, and any exception from starting it
        // becomes a toast.
        File pdfFile = new File(path);
        Uri path2 = FileProvider.getUriForFile(ctx, "id.app.ekiatguru.provider", pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path2, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent2 = Intent.createChooser(intent, "Open File");
        try {
            ctx.startActivity(intent2);
        } catch (Exception e) {
            Toast.makeText(ctx, "PDF tidak dapat dibuka. Aplikasi PDF belum terinstall di handphone anda.", Toast.LENGTH_SHORT).show();
        }
    }

    public void setMetaTitle(String title){
        this.documentTitle = title;
    }
    //public setter
    public void setFileName(String fileName){
        // The destination folder sits under external storage; mkdirs creates missing parents and
        // its result is ignored.
        File path = new File(Environment.getExternalStorageDirectory(), "e-KIAT Guru/");

        //Create folder if not exists
        if(!path.exists()){
            path.mkdirs();
        }
        this.file = new File(path, fileName);
    }

    public void setFileName(String fileName, String folderName){
        // Example: folderName "Rekap" and fileName "a.pdf" give a.pdf inside the Rekap subfolder
        // of the app folder.
        File path = new File(Environment.getExternalStorageDirectory(), "e-KIAT Guru/" + folderName + "/");

        //Create folder if not exists
        if(!path.exists()){
            path.mkdirs();
        }
        this.file = new File(path, fileName);
    }

    //For save temp file on cache folder
    private void createTempFile() {
        try {
            // Creates an empty file in the default temporary directory; on failure tempFile is set
            // to null, which makes generate return null.
            this.tempFile = File.createTempFile("temp", ".pdf");
        } catch (IOException e) {
            e.printStackTrace();
            this.tempFile = null;
            return;
        }

        //Create folder if not exists
        if(!tempFile.exists()){
            tempFile.mkdirs();
        }
    }

    //For save temp file on cache folder
    public void setFileCacheName(String fileName){
        String cacheDir = String.valueOf(ctx.getCacheDir());
        // fileName is used both as a directory under the cache folder and as the file inside it,
        // so "r.pdf" becomes cache/r.pdf/r.pdf.
        File path = new File(cacheDir, "/" + fileName);

        //Create folder if not exists
        if(!path.exists()){
            path.mkdirs();
        }
        this.file = new File(path, fileName);
    }

    public void setPaper(Document paper){
        this.document = paper;
    }

    public void setTitle(Paragraph title){
        if(!noSpaceAfterTitle){
            // The blank lines are appended to the caller's paragraph itself, two of them unless
            // setSingleLineAfterTitle ran first.
            addEmptyLine(title, 2);
        }
        title.setAlignment(Element.ALIGN_CENTER);
        this.title = title;
    }

    public void setSingleLineAfterTitle(){
        noSpaceAfterTitle = true;
    }

    public void setContent(Paragraph content){
        content.setFont(new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD));
        this.content = content;
    }

    public Image getImage(int drawableId){
        try{
            // Only a BitmapDrawable works here; any other drawable throws ClassCastException,
            // which is caught, and the method returns null.
            Bitmap bmp = ((BitmapDrawable) ctx.getResources().getDrawable(drawableId)).getBitmap();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Re-encodes the bitmap as PNG bytes, the form Image.getInstance accepts; PNG is
            // lossless, so the quality value has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image imgLogoTitleBar = Image.getInstance(stream.toByteArray());

            return  imgLogoTitleBar;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public void setPageEventHandler(PdfPageEventHelper event){
        this.pdfPageEventHelper = event;
    }

    public void setAddLine(){
        this.horizontalAddLine = true;
    }

    public String generate(){
        boolean created = false;
        FileOutputStream tempStream = null;
        try {
            //Initialize temp file
            createTempFile();
            if(tempFile == null){
                return null;
            }
            tempStream = new FileOutputStream(tempFile);
            // The writer must be bound before document.open, because opening starts writing
            // through it into tempStream.
            pdfWriter = PdfWriter.getInstance(document, tempStream);
            document.open();

            if(pdfPageEventHelper != null){
                pdfWriter.setPageEvent(pdfPageEventHelper);
            }

            addMetaData(document, documentTitle);
            document.add(title);

            if(horizontalAddLine){
                LineSeparator horizontalLine = new LineSeparator();
                document.add(new Chunk(horizontalLine));
                Paragraph paragraphHorizontalLine = new Paragraph();
                addEmptyLine(paragraphHorizontalLine, 1);
                document.add(paragraphHorizontalLine);
            }

            document.add(content);
            // document.close finishes the PDF and closes tempStream through the writer, so the
            // finally block closes the stream only when creation failed.
            document.close();
            created = true;
        } catch (DocumentException | FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }finally{
            // On failure the partly written temp file is closed and deleted.
            if(!created){
                if(tempStream != null){
                    try {
                        tempStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(tempFile != null){
                    tempFile.delete();
                }
            }
        }

        try {
            // The second pass reads the finished temp file and writes the stamped copy to the
            // destination.
            manipulatePdf(tempFile.getAbsolutePath());
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            return null;
        }

        //Delete temp file
        File fdelete = new File(tempFile.getAbsolutePath());
        fdelete.delete();

        return file.getAbsolutePath();
    }

    public void manipulatePdf(String src) throws IOException, DocumentException {
        PdfReader reader = new PdfReader(src);
        // Pages are 1-based, so the loop increments i inside getOverContent(++i) and covers pages
        // 1 to n. With five pages, the second is labelled "Halaman 2/5".
        int n = reader.getNumberOfPages();
        try (FileOutputStream out = new FileOutputStream(file)) {
            PdfStamper stamper = new PdfStamper(reader, out);
            PdfContentByte over;
            for (int i = 0; i < n; ) {

                over = stamper.getOverContent(++i);
                // The label is placed 40 points left of the right page edge on the document's
                // bottom margin line, so it depends on the Document given to setPaper.
                ColumnText.showTextAligned(over, Element.ALIGN_RIGHT,
                        new Phrase(String.format("Halaman %s/%s",
                                i,n), new Font(Font.FontFamily.TIMES_ROMAN, 10.0f)),
                        document.getPageSize().getWidth() - 40, document.bottom(), 0);

            }
            // stamper.close writes the stamped PDF; the try-with-resources then closes out, and
            // finally releases the reader.
            stamper.close();
        } finally {
            reader.close();
        }
    }

    private static void addMetaData(Document document, String meta) {
        // The title comes from setMetaTitle; the other metadata values are fixed.
        document.addTitle(meta);
        document.addSubject("none");
        document.addKeywords("e-KIAT Guru");
        document.addAuthor("e-KIAT Guru");
        document.addCreator("TNP2K");
    }

    public void addEmptyLine(Paragraph paragraph, int number) {
        // Appends paragraphs containing a single space as vertical spacing; zero or a negative
        // number adds none.
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }
}
