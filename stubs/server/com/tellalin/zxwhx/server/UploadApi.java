package com.tellalin.zxwhx.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in server, the file handler's uploads (POST /FileHandle/uploadImage and /uploadFile):
 * multipart/form-data with a text field "folder" and one or more file parts ("file"). Each file is
 * kept under the folder in the server's upload directory with a fresh name that keeps its
 * extension. The answer is not the envelope but {"code":1,"message":"上传成功","url":{"https":[...]}}
 * (code 0 and a message on failure).
 */
final class UploadApi {

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))");
    private static final Pattern BOUNDARY = Pattern.compile("(?i);\\s*boundary\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))");

    private UploadApi() {
    }

    /**
     * One part of a multipart body: its form name, its file name (null for a text field), its bytes.
     */
    private static final class Part {
        String name;
        String filename;
        byte[] content;
    }

    /**
     * Keeps the uploaded files under root and answers their URLs (urlPrefix + folder + "/" + name).
     */
    static JSONObject upload(Path root, String urlPrefix, String method, String contentType, byte[] body) {
        if (!"POST".equalsIgnoreCase(method)) {
            return failure("请用POST上传");
        }
        String boundary = contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")
                ? null : first(BOUNDARY, contentType);
        if (boundary == null || boundary.isEmpty()) {
            return failure("请以multipart/form-data上传");
        }
        String folder = "";
        List<Part> files = new ArrayList<>();
        for (Part part : parse(body, boundary)) {
            if (part.filename != null && !part.filename.isEmpty()) {
                files.add(part);
            } else if ("folder".equals(part.name)) {
                folder = cleanFolder(new String(part.content, StandardCharsets.UTF_8));
            }
        }
        if (files.isEmpty()) {
            return failure("请选择要上传的文件");
        }
        JSONArray urls = new JSONArray();
        try {
            Path dir = root.resolve(folder);
            Files.createDirectories(dir);
            for (Part file : files) {
                String name = UUID.randomUUID().toString().replace("-", "") + extension(file.filename);
                Files.write(dir.resolve(name), file.content);
                urls.add(urlPrefix + (folder.isEmpty() ? "" : folder + "/") + name);
            }
        } catch (IOException e) {
            return failure("上传失败：" + e.getMessage());
        }
        JSONObject answer = new JSONObject(true);
        answer.put("code", 1);
        answer.put("message", "上传成功");
        JSONObject url = new JSONObject(true);
        url.put("https", urls);
        answer.put("url", url);
        return answer;
    }

    private static JSONObject failure(String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 0);
        answer.put("message", message);
        return answer;
    }

    /**
     * The folder as a relative path: "/supply/supply/chart" → "supply/supply/chart"; empty, "." and
     * ".." segments are dropped, other characters than letters, digits, '_', '-' and '.' become '_'.
     */
    private static String cleanFolder(String folder) {
        StringBuilder clean = new StringBuilder();
        for (String segment : folder.trim().split("[/\\\\]+")) {
            if (segment.isEmpty() || segment.equals(".") || segment.equals("..")) {
                continue;
            }
            if (clean.length() > 0) {
                clean.append('/');
            }
            clean.append(segment.replaceAll("[^A-Za-z0-9_.-]", "_"));
        }
        return clean.toString();
    }

    /**
     * ".png" for "a.PNG"; "" when the name has no plain extension.
     */
    private static String extension(String filename) {
        int dot = filename.lastIndexOf('.');
        String ext = dot < 0 ? "" : filename.substring(dot + 1).toLowerCase();
        return ext.matches("[a-z0-9]{1,8}") ? "." + ext : "";
    }

    private static List<Part> parse(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            int end = headersEnd < 0 ? -1 : indexOf(body, nextDelimiter, headersEnd + headerEnd.length);
            if (end < 0) {
                break;
            }
            Part part = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                    String value = line.substring(colon + 1);
                    part.name = first(NAME, value);
                    part.filename = first(FILENAME, value);
                }
            }
            part.content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, end);
            parts.add(part);
            at = end + 2;
        }
        return parts;
    }

    private static String first(Pattern pattern, String text) {
        Matcher matcher = pattern.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
