/*
 * Decrypts one or several AES-encrypted input streams into temporary files, reads each back as
 * UTF-8 text and turns it into an Import through the supplied parser. The stream list is used when
 * it is non-empty, and otherwise the single stream is used. Results are collected in input order
 * and passed to the result callback once, after all streams are processed. convertTo is a
 * ready-made Gson parser for that callback.
 */
package id.app.ekiatguru.utils

import com.google.android.gms.common.util.IOUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.app.ekiatguru.network.model.Import
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.io.FileUtils

class JsonImportMultiple<T> {

    private val resultJson: MutableList<Import<T>> = mutableListOf()
    private var sourceList: MutableList<InputStream> = mutableListOf()
    private var tempPathCacheDir: String
    private lateinit var source: InputStream
    private var listener: (source:MutableList<Import<T>>) -> Unit
    private var callbackParser: (content:String)-> Import<T>

    constructor(path:String, inputStream: InputStream, callbackResult: (source:MutableList<Import<T>>) -> Unit, callbackParseJson: (content:String)-> Import<T>) {
        this.tempPathCacheDir = path
        this.source = inputStream
        this.listener = callbackResult
        this.callbackParser = callbackParseJson
    }

    constructor(path:String, listStream: MutableList<InputStream>, callbackResult: (source:MutableList<Import<T>>) -> Unit, callbackParseJson: (content:String)-> Import<T>) {
        this.tempPathCacheDir = path
        this.sourceList = listStream
        this.listener = callbackResult
        this.callbackParser = callbackParseJson
    }

    /**
     * resultJson is never cleared, so each further call appends to the earlier results and sends
     * them again.
     */
    fun execute(){
        if(sourceList.isNotEmpty()){
            for (i in sourceList.indices) {
                val errorImport = process(sourceList[i], i)
                resultJson.add(errorImport)
            }
        }else{
            resultJson.add(process(source))
        }
        listener.invoke(resultJson)
    }

    private fun process(source: InputStream, i:Int=0):Import<T>{
        // The index keeps the temporary file names of streams in one run apart.
        return callbackParser(parseToString(decrypt(source,"$tempPathCacheDir/json_decrypt_${i}${DateUtils.getInstance().dateNow()}.json")))
    }

    // Writes the AES-decrypted stream to a temporary file and returns that file's path
    private fun decrypt(inFile: InputStream, outFileTemp: String): String {
        val out: FileOutputStream = FileOutputStream(outFileTemp)
        val keyAsByte: ByteArray = cryptPassword.toByteArray(charset("UTF-8"))
        val keySpec: SecretKeySpec = SecretKeySpec(keyAsByte, "AES")
        // Plain "AES" takes the provider's default mode and padding, and the key must be 16, 24 or
        // 32 bytes.
        val cipher: Cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        // Closing the CipherInputStream also closes inFile.
        out.use { CipherInputStream(inFile, cipher).use { input -> IOUtils.copyStream(input, it) } }
        return outFileTemp
    }

    /**
     * Reads the whole decrypted file into memory at once.
     */
    private fun parseToString(fileTemp: String): String = FileUtils.readFileToString(File(fileTemp), StandardCharsets.UTF_8)

    companion object {
        private const val cryptPassword = "YOUR_AES_KEY_16B"

        // Reified T lets the TypeToken describe Import<T> fully, so Gson can build the nested T
        // values despite erasure.
        inline fun <reified T> convertTo(jsonString: String): Import<T> {
            val type = TypeToken.getParameterized(Import::class.java, T::class.java).type
            return Gson().fromJson(jsonString, type)
        }

    }
}
